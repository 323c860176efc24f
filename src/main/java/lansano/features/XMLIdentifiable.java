package lansano.features;

/**
 * Representa um objeto no contexto de XML, em particular com um ID, útil para a
 * gestão de identificadores.
 */
public interface XMLIdentifiable {

    /**
     * @return o id associado à uma instância.
     */
    public String getID();

    /**
     * Atribui um id à uma instância.
     * 
     * @param id um identificador
     */
    public void setID(String id);

}
