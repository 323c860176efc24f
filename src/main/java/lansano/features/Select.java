package lansano.features;

/**
 * Representa aquelas features avulsas que servem como seleção em um XML.
 */
public interface Select {

    /**
     * Retorna o "valor", o "selecionador" da instância deste tipo SELECT.
     * 
     * @param idXml, id a ser marcado no elemento que corresponde a este SELECT
     * @return
     * @throws IllegalFeatureMarkupException se o SELECT não se refere a um EX-Schema
     *                                       válido
     */
    public abstract String getXML(String idXml) throws IllegalFeatureMarkupException;

}
