package lansano.shapes3D;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.LineArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.geometry_schema.Direction;

/**
 * Classe que simboliza os eixos X, Y e Z de um referencial cartesiano.
 */
public class Axis3D extends BranchGroup implements Cloneable {

    /**
     * Holds the location and the three direction copies; every getter and setter for origin and
     * axes reads or writes this object, not the drawn lines.
     */
    private Axis2Placement3D axis2Placement3D;
    private TransformGroup transformGroup;
    public static final Point3d ORIGEM_CANONICA = new Point3d(0, 0, 0);
    public static final Vector3d EIXO_X_PADRAO = new Vector3d(1, 0, 0);
    public static final Vector3d EIXO_Y_PADRAO = new Vector3d(0, 1, 0);
    public static final Vector3d EIXO_Z_PADRAO = new Vector3d(0, 0, 1);

    /**
     * Cria um eixo na origem canônica (0, 0, 0) com
     * direções padrão para seus eixos.
     */
    public Axis3D() {
        // The shared static vectors are passed straight through; this constructor only reads them,
        // copying each into a new Direction or a new line endpoint.
        this(ORIGEM_CANONICA, EIXO_X_PADRAO, EIXO_Y_PADRAO, EIXO_Z_PADRAO);
    }

    /**
     * Cria um eixo com a origem na 'origem' com
     * direções padrão para seus eixos.
     * @param origem
     */
    public Axis3D(Point3d origem) {
        this(origem, EIXO_X_PADRAO, EIXO_Y_PADRAO, EIXO_Z_PADRAO);
    }

    /**
     * Cria um eixo com a origem na 'origem' com
     * direções X e Z definidas por 'eixoX' e 'eixoA',
     * respectivamente, e o eixo Y calculado pelo
     * produdo vetorial de X e Z.
     * @param origem
     * @param eixoX
     * @param eixoA
     */
    public Axis3D(Point3d origem, Vector3d eixoX, Vector3d eixoA) {
        // buildAxes changes the caller's eixoX in place, so callers should not pass a vector they
        // still need unchanged, such as one of the static defaults.
        buildAxes(origem, eixoX, eixoA);
    }

    /**
     * Constroi um eixo com a origem na 'origem' com
     * direções X e Z definidas por 'eixoX' e 'eixoA',
     * respectivamente, e o eixo Y calculado pelo
     * produdo vetorial de X e Z.
     * @param origem
     * @param eixoX
     * @param eixoA
     */
    public void buildAxes(Point3d origem, Vector3d eixoX, Vector3d eixoA) {
        Vector3d eixoZ=new Vector3d();
        // With eixoX made unit this removes from eixoA its part along X, leaving eixoZ perpendicular
        // to X: X=(1,0,0), A=(1,1,0) gives dot 1 and Z=(0,1,0). The projection is kept in its own
        // vector, so eixoX itself is only normalized.
        eixoX.normalize();
        Vector3d projecao = new Vector3d(eixoX);
        projecao.scale(eixoX.dot(eixoA));
        eixoZ.sub(eixoA, projecao);
        eixoZ.normalize();

        //Aqui é calculada a direção Y através do produto vetorial de X e Z.
        Vector3d eixoY = new Vector3d();
        // Y = X × Z. For X=(1,0,0) and Z=(0,1,0) this gives (0,0,1).
        eixoY.cross(eixoX, eixoZ);

        //Cria a gemetria do Axis3D
        this.axis2Placement3D = new Axis2Placement3D();

        //Permite que o Axis3D seja desanexado do grafo de cena.
        this.setCapability(Axis3D.ALLOW_DETACH);

        //Permite a leitura dos filhos do Axis3D.
        this.setCapability(Axis3D.ALLOW_CHILDREN_READ);

        CartesianPoint cartesianPoint = new CartesianPoint();
        Point3d coords = new Point3d(origem.x, origem.y, origem.z);
        cartesianPoint.setCoordinates(coords);//Deste modo eu não dependo da instancia origem.

        //Cria um array para armazenar as direções dos eixos X, Y e Z.
        Direction[] directions = new Direction[3];
        directions[0] = new Direction();
        directions[0].setDirectionRatios(new Vector3d(eixoX.x, eixoX.y, eixoX.z));//Copia
        directions[1] = new Direction();
        directions[1].setDirectionRatios(new Vector3d(eixoY.x, eixoY.y, eixoY.z));//Copia
        directions[2] = new Direction();
        directions[2].setDirectionRatios(new Vector3d(eixoZ.x, eixoZ.y, eixoZ.z));//Copia

        //Repassa as instancias referentes a localizacao e as direcoes dos eixos X, Y e Z.
        this.axis2Placement3D.setLocation(cartesianPoint);
        this.axis2Placement3D.setP(directions);

        //Define um TransformGroup a ser utilizado para redesenhar os eixos.
        transformGroup = new TransformGroup();
        // Once the node is live, Java 3D throws CapabilityNotSetException for getTransform or
        // setTransform unless these bits were set before attaching. zoom, rotacionar, transladar
        // and clone depend on them.
        transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);//Ler a transformação.
        transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);//Alterar/Modificar a transformação.
        transformGroup.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);//Permite adicionar novos filhos.

        //Define, de fato, as direções dos eixos.
        setDirections(origem, eixoX, eixoY, eixoZ);
    }

    /**
     * Cria um eixo com a origem na 'origem' com
     * direções X, Y e Z definidas por 'eixoX',
     * 'eixoY' e 'eixoZ' respectivamente.
     * @param origem
     * @param eixoX
     * @param eixoY
     * @param eixoZ
     */
    public Axis3D(Point3d origem, Vector3d eixoX, Vector3d eixoY, Vector3d eixoZ) {
        //Cria a geometria do Axis3D
        this.axis2Placement3D = new Axis2Placement3D();

        //Permite que o Axis3D seja desanexado do grafo de cena.
        this.setCapability(Axis3D.ALLOW_DETACH);

        //Permite a leitura dos filhos do Axis3D.
        this.setCapability(Axis3D.ALLOW_CHILDREN_READ);

        CartesianPoint cartesianPoint = new CartesianPoint();
        Point3d coords = new Point3d(origem.x, origem.y, origem.z);
        cartesianPoint.setCoordinates(coords);//Deste modo eu não dependo da instancia origem.

        //Cria um array para armazenar as direções dos eixos X, Y e Z.
        Direction[] directions = new Direction[3];
        directions[0] = new Direction();
        directions[0].setDirectionRatios(new Vector3d(eixoX.x, eixoX.y, eixoX.z));//Copia.
        directions[1] = new Direction();
        directions[1].setDirectionRatios(new Vector3d(eixoY.x, eixoY.y, eixoY.z));//Copia.
        directions[2] = new Direction();
        directions[2].setDirectionRatios(new Vector3d(eixoZ.x, eixoZ.y, eixoZ.z));//Copia.

        //Repassa as instancias referentes a localizacao e as direcoes dos eixos X, Y e Z.
        this.axis2Placement3D.setLocation(cartesianPoint);
        this.axis2Placement3D.setP(directions);

        //Define um TransformGroup a ser utilizado para redesenhar os eixos.
        transformGroup = new TransformGroup();
        transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);//Ler a transformação.
        transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);//Alterar/Modificar a transformação.
        transformGroup.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);//Permite adicionar novos filhos.

        //Define, de fato, as direções dos eixos.
        setDirections(origem, eixoX, eixoY, eixoZ);
    }

    /**
     * Dá um zoom de acordo com 'dz'.
     * @param dz
     */
    public void zoom(double dz) {
        //Instância matrix para transladar o Axis3D de acordo com 'dz'.
        Matrix4d matrix = startTransformMatrix();
        // The identity matrix with only a Z translation moves the axes by dz toward or away from
        // the viewer.
        matrix.setTranslation(new Vector3d(0, 0, dz));

        //Atualiza os valores antigos do Axis3D.
        Matrix4d transformaMatrix = getTransformaMatrix();
        // Premultiplying applies the zoom after the existing transform, so dz is measured in the
        // parent frame, not the rotated local frame.
        transformaMatrix.mul(matrix, transformaMatrix);
        transformGroup.setTransform(new Transform3D(transformaMatrix));
    }

    /**
     * Rotaciona o sistema cartesiano de acordo com o ângulos
     * 'alfa' e 'beta'.
     * @param point ponto em torno do qual é feita a rotação.
     * @param alfa ângulo de rotação no eixo X.
     * @param beta ângulo de rotação no eixo Y.
     */
    public void rotacionar(Point3d point, double alfa, double beta) {
        double cos1 = Math.cos(alfa);
        double cos2 = Math.cos(beta);
        double sin1 = Math.sin(alfa);
        double sin2 = Math.sin(beta);
        Transform3D transform3D = new Transform3D();
        transformGroup.getTransform(transform3D);
        Matrix4d transformaMatrix = new Matrix4d();
        transform3D.get(transformaMatrix);

        // Built from an explicit identity each time, because new Matrix4d() is all zeros.
        Matrix4d matrix = startTransformMatrix();
       
        //Translada o Axis3D para seu conjunto de coordenadas locais.
        matrix.setTranslation(new Vector3d(new Vector3d(-point.x, -point.y, -point.z)));
        // The steps are premultiplied in order, giving T(point)·Ry(beta)·Rx(alfa)·T(-point)·M. The
        // rotation is therefore about 'point', with X applied before Y. Reordering them rotates
        // about a different centre or axis.
        transformaMatrix.mul(matrix, transformaMatrix);
        // A zero angle is skipped only to save work; rotX(0) would be the identity.
        if (alfa != 0) {
            /// rotaciona X
            matrix = startTransformMatrix();
            matrix.rotX(alfa);
            transformaMatrix.mul(matrix, transformaMatrix);
        }
        if (beta != 0) {
            /// rotaciona y
            matrix = startTransformMatrix();
            matrix.rotY(beta);
            transformaMatrix.mul(matrix, transformaMatrix);
        }
        matrix = startTransformMatrix();
         //Agora retorna para o mesmo ponto  no mundo.
        matrix.setTranslation(new Vector3d(point.x, point.y, point.z));
        //atualiza
        transformaMatrix.mul(matrix, transformaMatrix);
        transformGroup.setTransform(new Transform3D(transformaMatrix));
        //Modifica os eixos X,Y,Z de acordo com os ângulos alpha e beta.
        Direction[] eixos = getDirections();
        // The stored directions are rotated with the same X-then-Y order as the matrix, so
        // getDirections matches what is drawn. The stored location is not changed here.
        for (int i = 0; i < eixos.length; i++) {
            Vector3d eixo = eixos[i].getDirectionRatios();
            if (alfa != 0) {
                // Rotation about X: with alfa = 90°, (0,1,0) becomes (0,0,1).
                double y = eixo.y * cos1 - eixo.z * sin1;
                double z = eixo.y * sin1 + eixo.z * cos1;
                eixo.y = y;
                eixo.z = z;
            }
            if (beta != 0) {
                // Rotation about Y: with beta = 90°, (0,0,1) becomes (1,0,0).
                double x = eixo.x * cos2 + eixo.z * sin2;
                double z = -eixo.x * sin2 + eixo.z * cos2;
                eixo.x = x;
                eixo.z = z;
            }
        }
    }

    /**
     * Cria um novo Axis3D com os mesmos valores de
     * 'axis2Placement3D' e 'transformGroup'.
     * @return um clone do seguinte Axis3D.
     * @throws java.lang.CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Starts from the default axes. setAxis2Placement3D then rebuilds the lines from the
        // cloned placement, and the current transform is copied last. getTransformaMatrix returns
        // a new matrix, so the clone never shares it.
        Axis3D newAxis3D = new Axis3D();
        newAxis3D.setAxis2Placement3D((Axis2Placement3D) axis2Placement3D.clone());
        newAxis3D.setTransformaMatrix(getTransformaMatrix());
        return newAxis3D;
    }

    /**
     * Returns a new 4×4 identity matrix.
     */
    private Matrix4d startTransformMatrix() {
        Matrix4d returnMatrix = new Matrix4d();
        returnMatrix.m00 = 1;
        returnMatrix.m11 = 1;
        returnMatrix.m22 = 1;
        returnMatrix.m33 = 1;
        return returnMatrix;
    }

    /**
     * Atualiza as direções referentes aos eixos X, Y e Z.
     * @param eixoX
     * @param eixoY
     * @param eixoZ
     */
    public void setAxis(Vector3d eixoX, Vector3d eixoY, Vector3d eixoZ) {
        // Keeps the current origin and draws lines for the new directions. The stored Direction
        // objects are not replaced.
        removeAllChildren();
        transformGroup.removeAllChildren();
        setDirections(getOrigem(), eixoX, eixoY, eixoZ);
    }

    /**
     * Atualiza as direções referentes aos eixos X, Y e Z.
     * @param origem
     * @param eixoX
     * @param eixoY
     * @param eixoZ
     */
    private void setDirections(Point3d origem, Vector3d eixoX, Vector3d eixoY, Vector3d eixoZ) {
        //Cria e adiciona a componente X.
        LineArray linha = new LineArray(2, LineArray.COORDINATES);
        // The LineArray is still referenced after being wrapped, so coordinates set after addChild
        // still reach the drawn shape.
        transformGroup.addChild(new Shape3D(linha));
        linha.setCoordinate(0, origem);
        // Each line runs from origem to origem + axis vector, so its length is the vector's
        // length, 1 for normalized axes.
        linha.setCoordinate(1, new Point3d(origem.x + eixoX.x, origem.y + eixoX.y, origem.z + eixoX.z));

        //Cria e adiciona a componente Y.
        linha = new LineArray(2, LineArray.COORDINATES);
        transformGroup.addChild(new Shape3D(linha));
        linha.setCoordinate(0, origem);
        linha.setCoordinate(1, new Point3d(origem.x + eixoY.x, origem.y + eixoY.y, origem.z + eixoY.z));

        //Cria e adiciona a componente Z.
        linha = new LineArray(2, LineArray.COORDINATES);
        transformGroup.addChild(new Shape3D(linha));
        linha.setCoordinate(0, origem);
        linha.setCoordinate(1, new Point3d(origem.x + eixoZ.x, origem.y + eixoZ.y, origem.z + eixoZ.z));

        //Atualiza o grupo de transformação dessa geometria.
        this.addChild(transformGroup);
    }

    /**
     * Recupera as direções dos eixos X, Y e Z.
     * @return um array contendo as direções dos eixos X, Y e Z.
     */
    public Direction[] getDirections() {
        return axis2Placement3D.getP();
    }

    /**
     * Recupera a estrutura do Axis3D.
     * @return a estrutura Axis2Placement3D contendo a localização e as direções dos eixos.
     */
    public Axis2Placement3D getAxis2Placement3D() {
        return axis2Placement3D;
    }

    /**
     * Translada o Axis3D por um valor 'x' e por um valor 'y'.
     * @param x
     * @param y
     */
    public void transladar(double x, double y) {
        // A zero move returns early, leaving both the transform and the location untouched.
        if (x == 0 && y == 0) {
            return;
        }
        Transform3D transform3D = new Transform3D();
        transformGroup.getTransform(transform3D);
        Matrix4d matrix = new Matrix4d();
        transform3D.get(matrix);
        // m03 and m13 are the X and Y translation terms. Adding to them shifts in the parent
        // frame, the same as premultiplying by a translation. Z is never changed here.
        matrix.m03 += x;
        matrix.m13 += y;
        transformGroup.setTransform(new Transform3D(matrix));
        CartesianPoint cartesianPoint = axis2Placement3D.getLocation();
        Point3d coords = cartesianPoint.getCoordinates();
        // The stored location is shifted by the same amount, so getOrigem and localToWorldPosition
        // follow the drawn axes.
        cartesianPoint.setCoordinates(new Point3d(coords.x + x, coords.y + y, coords.z));
    }

    /**
     * Muda a estrutura do Axis3D.
     * @param axis2Placement3D
     */
    public void setAxis2Placement3D(Axis2Placement3D axis2Placement3D) {
        this.axis2Placement3D = axis2Placement3D;
        // Both child lists are cleared first, because setDirections appends three new lines and
        // attaches transformGroup to this node again.
        removeAllChildren();
        transformGroup.removeAllChildren();
        Direction[] P = axis2Placement3D.getP();
        setDirections(axis2Placement3D.getLocation().getCoordinates(),
                P[0].getDirectionRatios(), P[1].getDirectionRatios(), P[2].getDirectionRatios());
    }

    /**
     * Recupera a origem sumbolizada por esse Axis3D.
     * @return a origem desse Axis3D.
     */
    public Point3d getOrigem() {
        return axis2Placement3D.getLocation().getCoordinates();
    }

    /**
     * Define uma nova origem sumbolizada por esse Axis3D.
     * @param location
     */
    public void setOrigem(Point3d location) {
        CartesianPoint cartesianPoint = axis2Placement3D.getLocation();
        // Only the stored location changes; the drawn lines and the transform are left as they
        // are.
        cartesianPoint.setCoordinates(location);
    }

    /**
     * Recupera a direção do eixo X.
     * @return a direção do eixo X.
     */
    public Direction getEixoX() {
        return axis2Placement3D.getP()[0];
    }

    /**
     * Altera a direção do eixo X.
     * @param eixoX
     */
    public void setEixoX(Direction eixoX) {
        Direction[] eixos = axis2Placement3D.getP();
        // Only the direction array is updated; the lines already drawn keep the old direction. The
        // same holds for setEixoY and setEixoZ.
        eixos[0] = eixoX;
    }

    /**
     * Recupera a direção do eixo Y.
     * @return a direção do eixo Y.
     */
    public Direction getEixoY() {
        return axis2Placement3D.getP()[1];
    }

    /**
     * Altera a direção do eixo Y.
     * @param eixoY
     */
    public void setEixoY(Direction eixoY) {
        Direction[] eixos = axis2Placement3D.getP();
        eixos[1] = eixoY;
    }

    /**
     * Recupera a direção do eixo Z.
     * @return a direção do eixo Z.
     */
    public Direction getEixoZ() {
        return axis2Placement3D.getP()[2];
    }

    /**
     * Altera a direção do eixo Z.
     * @param eixoZ
     */
    public void setEixoZ(Direction eixoZ) {
        Direction[] eixos = axis2Placement3D.getP();
        eixos[2] = eixoZ;
    }
    /**
     * Converte uma posição local ao seguinte Axis3D em uma posição mundial.
     * @param point um ponto em coordenadas locais desse Axis3D.
     * @return a posição mundial de 'point'.
     */
    public Point3d localToWorldPosition(Point3d point){
        Point3d returnPoint=new Point3d();
        Point3d oldOrigem=getOrigem();
        // Computes origin + x·X + y·Y + z·Z. With origin (1,0,0), X=(0,1,0) and point (2,0,0) the
        // result is (1,2,0). The TransformGroup matrix is not applied.
        returnPoint.scaleAdd(point.x, getEixoX().getDirectionRatios(), oldOrigem);
        returnPoint.scaleAdd(point.y, getEixoY().getDirectionRatios(), returnPoint);
        returnPoint.scaleAdd(point.z, getEixoZ().getDirectionRatios(), returnPoint);
        return returnPoint;
    }
    /**
     * Altera a matriz de transformação dos eixos para a matriz passada por parâmetro.
     *
     * @param transformaMatrix
     */
    public void setTransformaMatrix(Matrix4d transformaMatrix) {
        // Replaces the whole transform rather than composing with it; zoom and transladar changes
        // made earlier are lost.
        Transform3D novaMatrix = new Transform3D(transformaMatrix);
        transformGroup.setTransform(novaMatrix);
    }

    /**
     * Getter da matriz de transformação.
     * @return matriz de transformação.
     */
    public Matrix4d getTransformaMatrix(){
        Transform3D transform3D=new Transform3D();
        transformGroup.getTransform(transform3D);
        Matrix4d transformaMatrix=new Matrix4d();
        // The returned matrix is a copy; editing it has no effect until it is passed to
        // setTransformaMatrix.
        transform3D.get(transformaMatrix);
        return transformaMatrix;
    }
    /**
     * Recupera, em forma textual, os atributos desse Axis3D.
     * @return as seguintes atributos, expressas textualmente.
     */
    @Override
    public String toString() {
        return new StringBuilder("Origem: ").append(getOrigem().toString()).append("\n\n")
                .append("Eixo X:").append(getEixoX().toString()).append("\n")
                .append("Eixo Y:").append(getEixoY().toString()).append("\n")
                .append("Eixo Z:").append(getEixoZ().toString()).toString();
    }

    public TransformGroup getTransformGroup() {

        return this.transformGroup;
    }
    public Point3d getLocalPoint(){
        return axis2Placement3D.getLocalPoint();
    }
    public void setLocalPoint(Point3d point3d){
        axis2Placement3D.setLocalPoint(point3d);
    }
}
