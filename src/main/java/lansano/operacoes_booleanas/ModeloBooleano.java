/*
 * Computes union, intersection and difference of two closed triangle meshes by clipping BSP trees
 * against each other. opera builds a No tree from each operand, removes from each the parts inside
 * the other, inverts trees where a complement is needed and merges the survivors into one tree.
 * malha then regroups pieces by source triangle, welds nearby points, adds points lying on edges
 * and triangulates each face. Nothing is cached, so the getters may be called in any order and
 * repeatedly.
 */
package lansano.operacoes_booleanas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.solidos.RepresentaSolido;

/**
 * Operações booleanas entre dois sólidos fechados de malha triangular, por árvores BSP: cada
 * sólido recorta os polígonos do outro pelos planos das suas faces. Os operandos não são
 * alterados; cada face do resultado guarda a cor da face de origem.
 */
public class ModeloBooleano implements OperacaoBooleanasConstantes
{
	/** Tolerância de distância, a mesma de Vertice.equals. */
	private static final double EPS = 0.00001;

	/**
	 * Bit flags: CRUZA equals FRENTE | ATRAS, so OR-ing the class of every vertex gives the class
	 * of a whole polygon.
	 */
	private static final int COPLANAR = 0, FRENTE = 1, ATRAS = 2, CRUZA = 3;

	private RepresentaSolido operador1, operador2;

	public ModeloBooleano(RepresentaSolido operador1, RepresentaSolido operador2)
	{
		this.operador1 = operador1;
		this.operador2 = operador2;
	}

	public RepresentaSolido getUniao()
	{
		return opera(UNIAO);
	}

	public RepresentaSolido getInterseccao()
	{
		return opera(INTERSECCAO);
	}

	/**
	 * operador1 - operador2
	 */
	public RepresentaSolido getDiferenca()
	{
		return opera(DIFERENCA12);
	}

	/**
	 * Any value other than UNIAO or INTERSECCAO takes the difference path, operand 1 minus operand
	 * 2.
	 */
	private RepresentaSolido opera(int operacao)
	{
		No a = new No(), b = new No();
		a.constroi(poligonos(operador1));
		b.constroi(poligonos(operador2));
		if (operacao == UNIAO)
		{
			a.recortaPor(b);
			b.recortaPor(a);
			// With b inverted, its faces lying on operand 1's surface in the same orientation fall
			// behind a's planes and are dropped, so a shared face is kept once, from a.
			b.inverte();
			b.recortaPor(a);
			b.inverte();
			a.constroi(b.todosPoligonos());
			return malha(a.todosPoligonos());
		}
		// From here a describes the complement of operand 1, so clipping by a drops what lies
		// outside operand 1.
		a.inverte();
		if (operacao == INTERSECCAO)
		{
			// b keeps its parts inside operand 1; once b is inverted, a keeps its parts inside
			// operand 2.
			b.recortaPor(a);
			b.inverte();
			a.recortaPor(b);
			b.recortaPor(a);
		}
		else
		{
			// a drops its faces inside operand 2 and b keeps its faces inside operand 1; after the
			// final inversion those b faces face out of the result as the walls of the cut.
			a.recortaPor(b);
			b.recortaPor(a);
			b.inverte();
			b.recortaPor(a);
			b.inverte();
		}
		a.constroi(b.todosPoligonos());
		// Undoes the first inversion of a, turning its faces outward again; it also flips the
		// merged b pieces.
		a.inverte();
		return malha(a.todosPoligonos());
	}

	/**
	 * Um polígono convexo por triângulo do sólido, com a cor do seu primeiro vértice; triângulos
	 * degenerados (área nula) ficam de fora.
	 */
	private static List<Poligono> poligonos(RepresentaSolido solido)
	{
		List<Poligono> lista = new ArrayList<Poligono>();
		// An empty operand gives an empty list and a tree with no plane, which recorta treats as
		// all outside, so a union passes the other operand through whole.
		if (solido.isEmpty())
			return lista;
		Point3d[] p = solido.getVertices();
		int[] ind = solido.getIndices();
		Color3f[] cores = solido.getColors();
		for (int i = 0; i + 2 < ind.length; i += 3)
		{
			Color3f cor = cores[ind[i]];
			Vertice[] v = { new Vertice(p[ind[i]], cor), new Vertice(p[ind[i + 1]], cor), new Vertice(p[ind[i + 2]], cor) };
			Vector3d normal = new Vector3d();
			normal.cross(diferenca(v[1], v[0]), diferenca(v[2], v[0]));
			// The cross product's length is twice the triangle's area, so near-zero-area triangles
			// are dropped before normalize could see a zero normal.
			if (normal.length() > EPS * EPS)
				lista.add(new Poligono(v, normal));
		}
		return lista;
	}

	private static Vector3d diferenca(Vertice v1, Vertice v2)
	{
		return new Vector3d(v1.x - v2.x, v1.y - v2.y, v1.z - v2.z);
	}

	/**
	 * Polígono convexo e plano, com a normal unitária e a distância w do plano à origem. origem é
	 * o triângulo de entrada de que ele é um pedaço.
	 */
	private static class Poligono
	{
		Vertice[] v;
		Vector3d normal;
		double w;
		/**
		 * The first constructor points it at the polygon itself; pieces and inversions pass it on
		 * unchanged, so malha can regroup them.
		 */
		Poligono origem;

		Poligono(Vertice[] v, Vector3d normal)
		{
			this.v = v;
			this.normal = new Vector3d(normal);
			this.normal.normalize();
			w = this.normal.x * v[0].x + this.normal.y * v[0].y + this.normal.z * v[0].z;
			origem = this;
		}

		Poligono(Vertice[] v, Vector3d normal, double w, Poligono origem)
		{
			this.v = v;
			this.normal = normal;
			this.w = w;
			this.origem = origem;
		}

		double area()
		{
			Vector3d soma = new Vector3d(), n = new Vector3d();
			// Sums the cross products of a fan from v[0]; for a flat convex polygon the sum's
			// length is twice the area.
			for (int i = 1; i + 1 < v.length; i++)
			{
				n.cross(diferenca(v[i], v[0]), diferenca(v[i + 1], v[0]));
				soma.add(n);
			}
			return soma.length() / 2;
		}

		Poligono invertido()
		{
			Vertice[] r = new Vertice[v.length];
			for (int i = 0; i < v.length; i++)
				r[i] = v[v.length - 1 - i];
			Vector3d n = new Vector3d(normal);
			n.negate();
			// Reversed vertex order with negated normal and w is the same plane facing the other
			// way.
			return new Poligono(r, n, -w, origem);
		}

		double distancia(Vertice p)
		{
			return normal.x * p.x + normal.y * p.y + normal.z * p.z - w;
		}

		/**
		 * Divide p por este plano; os pedaços guardam o plano de p.
		 */
		void divide(Poligono p, List<Poligono> coplanarFrente, List<Poligono> coplanarAtras,
				List<Poligono> frente, List<Poligono> atras)
		{
			int tipo = COPLANAR;
			int[] tipos = new int[p.v.length];
			for (int i = 0; i < p.v.length; i++)
			{
				double t = distancia(p.v[i]);
				// Within EPS of the plane a vertex counts as on it; one FRENTE and one ATRAS
				// vertex OR to CRUZA.
				tipos[i] = t < -EPS ? ATRAS : (t > EPS ? FRENTE : COPLANAR);
				tipo |= tipos[i];
			}
			switch (tipo)
			{
			case COPLANAR:
				(normal.dot(p.normal) > 0 ? coplanarFrente : coplanarAtras).add(p);
				break;
			case FRENTE:
				frente.add(p);
				break;
			case ATRAS:
				atras.add(p);
				break;
			default:
				List<Vertice> f = new ArrayList<Vertice>(), b = new ArrayList<Vertice>();
				for (int i = 0; i < p.v.length; i++)
				{
					int j = (i + 1) % p.v.length;
					Vertice vi = p.v[i], vj = p.v[j];
					// A vertex on the plane goes into both pieces; a front vertex only into f, a
					// back one only into b.
					if (tipos[i] != ATRAS)
						f.add(vi);
					if (tipos[i] != FRENTE)
						b.add(vi);
					if ((tipos[i] | tipos[j]) == CRUZA)
					{
						// Fraction along vi to vj where the distance reaches zero: distances -1
						// and 3 give t = 1/4. The new vertex takes vi's colour.
						double t = -distancia(vi) / (distancia(vj) - distancia(vi));
						Vertice novo = new Vertice(vi.x + (vj.x - vi.x) * t, vi.y + (vj.y - vi.y) * t,
								vi.z + (vj.z - vi.z) * t, vi.getColor());
						f.add(novo);
						b.add(novo);
					}
				}
				if (f.size() >= 3)
					frente.add(new Poligono(f.toArray(new Vertice[f.size()]), p.normal, p.w, p.origem));
				if (b.size() >= 3)
					atras.add(new Poligono(b.toArray(new Vertice[b.size()]), p.normal, p.w, p.origem));
			}
		}
	}

	/**
	 * Nó de uma árvore BSP. Os percursos usam pilhas, não recursão, para que sólidos de muitas
	 * faces não esgotem a pilha da thread.
	 */
	private static class No
	{
		/**
		 * Splitting plane, the first polygon to reach this node; poligonos holds every polygon
		 * coplanar with it.
		 */
		Poligono plano;
		No frente, atras;
		List<Poligono> poligonos = new ArrayList<Poligono>();

		List<No> nos()
		{
			// Breadth-first walk that appends children to the list it is reading, so every node
			// comes after its parent.
			List<No> nos = new ArrayList<No>();
			nos.add(this);
			for (int i = 0; i < nos.size(); i++)
			{
				No no = nos.get(i);
				if (no.frente != null)
					nos.add(no.frente);
				if (no.atras != null)
					nos.add(no.atras);
			}
			return nos;
		}

		void constroi(List<Poligono> lista)
		{
			List<No> pilhaNos = new ArrayList<No>();
			List<List<Poligono>> pilhaListas = new ArrayList<List<Poligono>>();
			pilhaNos.add(this);
			pilhaListas.add(lista);
			while (!pilhaNos.isEmpty())
			{
				No no = pilhaNos.remove(pilhaNos.size() - 1);
				List<Poligono> ps = pilhaListas.remove(pilhaListas.size() - 1);
				if (ps.isEmpty())
					continue;
				// A node that already has a plane keeps it, so opera can add b's polygons into a's
				// built tree.
				if (no.plano == null)
					no.plano = ps.get(0);
				List<Poligono> f = new ArrayList<Poligono>(), b = new ArrayList<Poligono>();
				for (Poligono p : ps)
					no.plano.divide(p, no.poligonos, no.poligonos, f, b);
				if (!f.isEmpty())
				{
					if (no.frente == null)
						no.frente = new No();
					pilhaNos.add(no.frente);
					pilhaListas.add(f);
				}
				if (!b.isEmpty())
				{
					if (no.atras == null)
						no.atras = new No();
					pilhaNos.add(no.atras);
					pilhaListas.add(b);
				}
			}
		}

		/**
		 * Partes de lista fora do sólido desta árvore (ou sobre a sua superfície, de frente).
		 */
		List<Poligono> recorta(List<Poligono> lista)
		{
			List<Poligono> resultado = new ArrayList<Poligono>();
			List<No> pilhaNos = new ArrayList<No>();
			List<List<Poligono>> pilhaListas = new ArrayList<List<Poligono>>();
			pilhaNos.add(this);
			pilhaListas.add(lista);
			while (!pilhaNos.isEmpty())
			{
				No no = pilhaNos.remove(pilhaNos.size() - 1);
				List<Poligono> ps = pilhaListas.remove(pilhaListas.size() - 1);
				// Only an empty tree has no plane: nodes are created only for non-empty lists and
				// get a plane at once, so every polygon is kept.
				if (no.plano == null)
				{
					resultado.addAll(ps);
					continue;
				}
				List<Poligono> f = new ArrayList<Poligono>(), b = new ArrayList<Poligono>();
				for (Poligono p : ps)
					no.plano.divide(p, f, b, f, b);
				if (no.frente != null)
				{
					pilhaNos.add(no.frente);
					pilhaListas.add(f);
				}
				else
					resultado.addAll(f);
				// Back with no child is inside the solid, so those pieces are dropped by not being
				// added anywhere.
				if (no.atras != null)
				{
					pilhaNos.add(no.atras);
					pilhaListas.add(b);
				}
			}
			return resultado;
		}

		void recortaPor(No outra)
		{
			// Replaces each node's own polygons with their parts outside the other tree; planes
			// and structure stay as they are.
			for (No no : nos())
				no.poligonos = outra.recorta(no.poligonos);
		}

		void inverte()
		{
			// Flips every polygon and plane and swaps front and back, so the tree describes the
			// complement of its solid.
			for (No no : nos())
			{
				for (int i = 0; i < no.poligonos.size(); i++)
					no.poligonos.set(i, no.poligonos.get(i).invertido());
				if (no.plano != null)
					no.plano = no.plano.invertido();
				No troca = no.frente;
				no.frente = no.atras;
				no.atras = troca;
			}
		}

		List<Poligono> todosPoligonos()
		{
			List<Poligono> todos = new ArrayList<Poligono>();
			for (No no : nos())
				todos.addAll(no.poligonos);
			return todos;
		}
	}

	/**
	 * Junta os vértices próximos, põe em cada aresta os vértices que caem sobre ela (assim cada
	 * aresta tem a sua gêmea e a malha fica fechada) e triangula cada polígono.
	 */
	private static RepresentaSolido malha(List<Poligono> pedacos)
	{
		// Os pedaços de um triângulo que sobreviveu inteiro voltam a ser esse triângulo.
		Map<Poligono, List<Poligono>> porOrigem = new LinkedHashMap<Poligono, List<Poligono>>();
		for (Poligono p : pedacos)
		{
			if (!porOrigem.containsKey(p.origem))
				porOrigem.put(p.origem, new ArrayList<Poligono>());
			porOrigem.get(p.origem).add(p);
		}
		List<Poligono> lista = new ArrayList<Poligono>();
		for (Map.Entry<Poligono, List<Poligono>> e : porOrigem.entrySet())
		{
			double area = 0;
			for (Poligono p : e.getValue())
				area += p.area();
			Poligono origem = e.getKey(), primeiro = e.getValue().get(0);
			// A split triangle whose pieces all survived is put back whole: pieces of area 1.5 and
			// 0.5 from a triangle of area 2 restore it, turned over if they face the other way.
			if (e.getValue().size() > 1 && Math.abs(area - origem.area()) < EPS * EPS)
				lista.add(primeiro.normal.dot(origem.normal) > 0 ? origem : origem.invertido());
			else
				lista.addAll(e.getValue());
		}
		List<Point3d> pontos = new ArrayList<Point3d>();
		Map<String, List<Integer>> grade = new HashMap<String, List<Integer>>();
		List<int[]> faces = new ArrayList<int[]>();
		List<Color3f> coresFaces = new ArrayList<Color3f>();
		for (Poligono p : lista)
		{
			List<Integer> ids = new ArrayList<Integer>();
			for (Vertice v : p.v)
			{
				int id = indicePonto(v, pontos, grade);
				// Skips a vertex that welds onto the one before it; the check below also drops a
				// closing vertex equal to the first.
				if (ids.isEmpty() || ids.get(ids.size() - 1) != id)
					ids.add(id);
			}
			if (ids.size() > 1 && ids.get(0).equals(ids.get(ids.size() - 1)))
				ids.remove(ids.size() - 1);
			// A face left with fewer than three ids collapsed to an edge or point and is skipped.
			if (ids.size() < 3)
				continue;
			int[] face = new int[ids.size()];
			for (int i = 0; i < face.length; i++)
				face[i] = ids.get(i);
			faces.add(face);
			coresFaces.add(p.v[0].getColor());
		}

		// Pontos ordenados por x, para achar os que caem em cada aresta.
		Integer[] porX = new Integer[pontos.size()];
		for (int i = 0; i < porX.length; i++)
			porX[i] = i;
		// Sorting by x lets pontosNaAresta scan only points within an edge's x range; xs holds
		// those x values in the same order.
		Arrays.sort(porX, Comparator.comparingDouble(i -> pontos.get(i).x));
		double[] xs = new double[porX.length];
		for (int i = 0; i < xs.length; i++)
			xs[i] = pontos.get(porX[i]).x;

		List<Point3d> vertices = new ArrayList<Point3d>();
		List<Color3f> cores = new ArrayList<Color3f>();
		List<Integer> indices = new ArrayList<Integer>();
		Map<String, Integer> chaves = new HashMap<String, Integer>();
		for (int f = 0; f < faces.size(); f++)
		{
			List<Integer> contorno = new ArrayList<Integer>();
			int[] face = faces.get(f);
			for (int i = 0; i < face.length; i++)
			{
				contorno.add(face[i]);
				// After each corner come the points inside the edge to the next corner, so
				// neighbouring faces meet at the same vertices.
				contorno.addAll(pontosNaAresta(pontos.get(face[i]), pontos.get(face[(i + 1) % face.length]), pontos, porX, xs));
			}
			Color3f cor = coresFaces.get(f);
			int[] c = new int[contorno.size()];
			for (int i = 0; i < c.length; i++)
				c[i] = indiceSaida(pontos.get(contorno.get(i)), contorno.get(i), cor, vertices, cores, chaves);
			// Points added on edges make straight runs, where a fan from one corner would give
			// zero-area triangles.
			if (temColineares(contorno, pontos))
			{
				// Leque a partir do centro: nenhum triângulo degenerado com os pontos alinhados.
				Point3d centro = new Point3d();
				for (int id : contorno)
					centro.add(pontos.get(id));
				centro.scale(1.0 / contorno.size());
				vertices.add(centro);
				cores.add(cor);
				int ic = vertices.size() - 1;
				for (int i = 0; i < c.length; i++)
					indices.addAll(Arrays.asList(ic, c[i], c[(i + 1) % c.length]));
			}
			else
				for (int i = 1; i + 1 < c.length; i++)
					indices.addAll(Arrays.asList(c[0], c[i], c[i + 1]));
		}

		int[] ind = new int[indices.size()];
		for (int i = 0; i < ind.length; i++)
			ind[i] = indices.get(i);
		RepresentaSolido resultado = new RepresentaSolido();
		resultado.setData(vertices.toArray(new Point3d[vertices.size()]), ind, cores.toArray(new Color3f[cores.size()]));
		return resultado;
	}

	/**
	 * Índice do ponto a menos de EPS de v, procurado nas células vizinhas de uma grade.
	 */
	private static int indicePonto(Vertice v, List<Point3d> pontos, Map<String, List<Integer>> grade)
	{
		// Cell size is EPS, so a point closer than EPS lies in this or a neighbouring cell; all 27
		// are searched and the first match wins.
		long cx = Math.round(v.x / EPS), cy = Math.round(v.y / EPS), cz = Math.round(v.z / EPS);
		for (long i = cx - 1; i <= cx + 1; i++)
			for (long j = cy - 1; j <= cy + 1; j++)
				for (long k = cz - 1; k <= cz + 1; k++)
				{
					List<Integer> celula = grade.get(i + " " + j + " " + k);
					if (celula != null)
						for (int id : celula)
							if (pontos.get(id).distance(v.getPosition()) < EPS)
								return id;
				}
		pontos.add(v.getPosition());
		String chave = cx + " " + cy + " " + cz;
		if (!grade.containsKey(chave))
			grade.put(chave, new ArrayList<Integer>());
		grade.get(chave).add(pontos.size() - 1);
		return pontos.size() - 1;
	}

	/**
	 * Pontos estritamente dentro do segmento a-b, em ordem de a para b.
	 */
	private static List<Integer> pontosNaAresta(Point3d a, Point3d b, List<Point3d> pontos, Integer[] porX, double[] xs)
	{
		Vector3d ab = new Vector3d(b.x - a.x, b.y - a.y, b.z - a.z);
		double comprimento2 = ab.lengthSquared();
		// A negative binarySearch result encodes the insertion point, turned here into the first
		// index to scan.
		int inicio = Arrays.binarySearch(xs, Math.min(a.x, b.x) - EPS);
		if (inicio < 0)
			inicio = -inicio - 1;
		List<Integer> achados = new ArrayList<Integer>();
		Map<Integer, Double> parametros = new HashMap<Integer, Double>();
		for (int i = inicio; i < xs.length && xs[i] <= Math.max(a.x, b.x) + EPS; i++)
		{
			Point3d p = pontos.get(porX[i]);
			// Projection parameter along a to b: for a (0,0,0), b (4,0,0) and p (1,0,0), t = 4 /
			// 16 = 0.25.
			double t = ((p.x - a.x) * ab.x + (p.y - a.y) * ab.y + (p.z - a.z) * ab.z) / comprimento2;
			if (t <= 0 || t >= 1 || p.distance(a) < EPS || p.distance(b) < EPS)
				continue;
			Point3d projecao = new Point3d(a.x + ab.x * t, a.y + ab.y * t, a.z + ab.z * t);
			if (projecao.distance(p) < EPS)
			{
				achados.add(porX[i]);
				parametros.put(porX[i], t);
			}
		}
		achados.sort(Comparator.comparingDouble(parametros::get));
		return achados;
	}

	private static boolean temColineares(List<Integer> contorno, List<Point3d> pontos)
	{
		for (int i = 0; i < contorno.size(); i++)
		{
			Point3d a = pontos.get(contorno.get(i));
			Point3d b = pontos.get(contorno.get((i + 1) % contorno.size()));
			Point3d c = pontos.get(contorno.get((i + 2) % contorno.size()));
			Vector3d n = new Vector3d();
			n.cross(new Vector3d(b.x - a.x, b.y - a.y, b.z - a.z), new Vector3d(c.x - b.x, c.y - b.y, c.z - b.z));
			// n's length divided by the distance from a to c is b's distance from the line through
			// a and c, so b is flagged when within EPS of it.
			if (n.length() < EPS * a.distance(c))
				return true;
		}
		return false;
	}

	/**
	 * Um vértice de saída por par (ponto, cor), para que cada face mantenha a sua cor.
	 */
	private static int indiceSaida(Point3d p, int id, Color3f cor, List<Point3d> vertices, List<Color3f> cores,
			Map<String, Integer> chaves)
	{
		// Joins the welded point id with the colour's text, so one position shared by faces of
		// different colours yields one output vertex per colour.
		String chave = id + " " + cor;
		Integer indice = chaves.get(chave);
		if (indice == null)
		{
			vertices.add(new Point3d(p));
			cores.add(cor);
			indice = vertices.size() - 1;
			chaves.put(chave, indice);
		}
		return indice;
	}
}
