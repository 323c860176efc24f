/*
 * Builds a solid as the union, intersection or difference of two operand solids, computing its
 * mesh with ModeloBooleano and rejecting an empty result. The constructor stores the operation and
 * operands, runs aplicaOperacaoBool, then links both operands to this node as parent. The operands
 * thus form a tree, which atualizaFilho walks to pass on a transformation and which isPointInside
 * queries recursively.
 */
package lansano.solidos;

import java.util.ArrayList;

import javax.media.j3d.BoundingBox;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;

import lansano.features.machining_schema.Workpiece;
import lansano.operacoes_booleanas.ModeloBooleano;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.serializacao.MarcacaoISO1030328;

public class SolidoCSG extends SolidoPrimitivo {

	private int operacao;

	private SolidoPrimitivo operador1, operador2;

	private double altura;

	public SolidoCSG(String nome, int operacao, SolidoPrimitivo operador1, SolidoPrimitivo operador2, boolean workpiece) throws Exception {

		super(workpiece);

		this.operacao = operacao;

		this.operador1 = operador1;

		this.operador2 = operador2;

		//aplica a operação booleana no sólido

		try {

			// Runs before the parent links, the name and the workpiece registration, so an empty
			// result makes the constructor throw with none of those done.
			aplicaOperacaoBool();

			//linka o pai dos operadores com este sólido

			operador1.setPai(this);

			operador2.setPai(this);

			this.nome = nome;

			// A boolean result ticked as workpiece is registered as the primitives register theirs.
			if (workpiece) {

				featureWorkpiece = new Workpiece("Workingpiece", true, nome, null, 1e-5, null, null, null, null);

				MarcacaoISO1030328.getProject().addWorkpiece(featureWorkpiece);

			}

		} catch (Exception e) {

			throw e;

		}

	}

	@Override
	public String toString() {

		if (operacao == OperacaoBooleanasConstantes.UNIAO) {

			return "União";
		}

		if (operacao == OperacaoBooleanasConstantes.INTERSECCAO) {

			return "Interseção";

		}

		return "Diferença";

	}

	public void atualizaFilho() {

		// A transform equal to a fresh Matrix4d, which javax.vecmath fills with zeros, is treated
		// as no transformation and nothing is propagated.
		if (transformaMatrix.equals(new Matrix4d())) {

			return;

		}

		//propaga a transformação para todos os descendentes

		ArrayList<RepresentaSolido> descendentes = new ArrayList<RepresentaSolido>();

		descendentes.add(this.operador1);

		descendentes.add(this.operador2);

		// Breadth-first walk in which each operand, and every deeper operand of nested CSG nodes,
		// receives the same matrix; this node itself is not updated here.
		while (!descendentes.isEmpty()) {

			SolidoPrimitivo solido = (SolidoPrimitivo) descendentes.remove(0);

			solido.updateLocation(transformaMatrix);

			if (solido instanceof SolidoCSG) {

				SolidoCSG solidoCSG = (SolidoCSG) solido;

				descendentes.add(solidoCSG.operador1);

				descendentes.add(solidoCSG.operador2);

			}

		}

	}

	public void aplicaOperacaoBool() throws Exception {

		ModeloBooleano modelagemNovo = new ModeloBooleano(operador1, operador2);

		RepresentaSolido solido;

		if (operacao == OperacaoBooleanasConstantes.UNIAO) {

			solido = modelagemNovo.getUniao();

		} else if (operacao == OperacaoBooleanasConstantes.INTERSECCAO) {

			solido = modelagemNovo.getInterseccao();

		} else {

			// Any operation code other than union or intersection falls through to the difference
			// mesh.
			solido = modelagemNovo.getDiferenca();

		}

		if (solido.isEmpty()) {

			throw new Exception("Não há formação de sólido (sólido vazio)");

		} else {

			Point3d upper = new Point3d();

			Point3d lower = new Point3d();

			// The cast assumes getBounds returns a BoundingBox. The height is the y extent, so a
			// lower y of -2 and an upper y of 3 give altura 5.
			BoundingBox box = (BoundingBox) solido.getBounds();

			box.getLower(lower);

			box.getUpper(upper);

			this.altura = upper.y - lower.y; //largura da coordenada y = altura

			super.setData(solido.getVertices(), solido.getIndices(), solido.getColors());

		}

	}

	/**
	 * Classification by operation code: 1 union, 2 intersection, 3 and 4 operand1 minus operand2
	 * (as the mesh: for 4 PainelTree hands the operands in swapped order), any other value
	 * operand2 minus operand1.
	 */
	@Override
	public boolean isPointInside(Point3d point3d) {

		// Each branch asks the operands' own isPointInside, so nested CSG nodes recurse down to
		// the primitives' analytic tests.
		if (operacao == OperacaoBooleanasConstantes.UNIAO) {

			if (getOperador1().isPointInside(point3d) || getOperador2().isPointInside(point3d)) {

				return true;

			} else {

				return false;

			}

		}

		if (operacao == OperacaoBooleanasConstantes.INTERSECCAO) {

			if (getOperador1().isPointInside(point3d) && getOperador2().isPointInside(point3d)) {

				return true;

			} else {

				return false;

			}

		}

		if (operacao == OperacaoBooleanasConstantes.DIFERENCA12 || operacao == OperacaoBooleanasConstantes.DIFERENCA21) {

			if (getOperador1().isPointInside(point3d) && !getOperador2().isPointInside(point3d)) {

				return true;

			} else {

				return false;

			}

		}

		//demais casos: diferença invertida (operador2 - operador1)

		if (!getOperador1().isPointInside(point3d) && getOperador2().isPointInside(point3d)) {

			return true;

		} else {

			return false;

		}

	}

	public int getOperacao() {

		return operacao;

	}

	public SolidoPrimitivo getOperador1() {

		return operador1;

	}

	public SolidoPrimitivo getOperador2() {

		return operador2;

	}

	/**
	 * The setters change only the stored fields. The mesh and altura stay as computed until
	 * aplicaOperacaoBool runs again, while isPointInside and toString use the new values at once.
	 */
	public void setOperador1(SolidoPrimitivo operador1) {

		this.operador1 = operador1;

	}

	public void setOperador2(SolidoPrimitivo operador2) {

		this.operador2 = operador2;

	}

	public void setOperacao(int operacao) {

		this.operacao = operacao;

	}

	@Override
	public double getAltura() {

		//verifica se é workpiece
		if (isWorkpiece()) {

			return altura;

		} else {

			// A solid not flagged as workpiece reports the height of the solid returned by
			// getSolidoWorkpiece.
			return getSolidoWorkpiece().getAltura();

		}

	}

}//class
