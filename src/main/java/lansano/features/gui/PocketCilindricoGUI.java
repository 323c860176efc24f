/*
 * Collects the centre, depth and radius of a cylindrical pocket for the solid selected in the main
 * window's tree, and turns them into a pocket feature applied to that solid. Whenever a field
 * loses focus, FocusHandler rereads all four fields and classifies the pocket twice: open or
 * closed against the workpiece edges, and through or flat-bottomed against its height. It stores
 * the answers in aberto and passante and shows them in the message area. The OK listener validates
 * the numbers and places the pocket relative to the workpiece centre. It then builds either an
 * open pocket with a partial circular profile and a computed sweep angle, or a closed pocket with
 * a circular profile, adds the bottom condition and depth plane, applies it and registers it with
 * the project. OK uses the stored flags and does not classify again.
 */
package lansano.features.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.Axis2Placement3D;
import lansano.features.geometry_schema.CartesianPoint;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.pockets.ClosedPocket;
import lansano.features.machining_schema.pockets.OpenPocket;
import lansano.features.machining_schema.pockets.PlanarPocketBottomCondition;
import lansano.features.machining_schema.pockets.Pocket;
import lansano.features.machining_schema.pockets.PocketBottomCondition;
import lansano.features.machining_schema.pockets.PocketParameters;
import lansano.features.machining_schema.pockets.ThroughPocketBottomCondition;
import lansano.features.machining_schema.profiles.closed_profiles.CircularClosedProfile;
import lansano.features.machining_schema.profiles.open_profiles.PartialCircularProfile;
import lansano.gui.PrincipalGUI;
import lansano.serializacao.ReservatorioFeatures;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.testes.opcoes.TesteRapidez;
import lansano.utils.FeatureUtils;
import lansano.utils.MathUtils;

/**
 * Dialog whose four text fields hold the pocket centre in workpiece X and Z, its depth and its
 * radius. Classification, placement and sweep angle are computed against the workpiece of the
 * selected solid, while the feature itself is applied to the selected solid.
 */
public class PocketCilindricoGUI extends JDialog
{
	private static final long serialVersionUID = 1L;
	private final JTextField posicaoXTextField;
	private final JTextField posicaoZTextField;
	private final JTextField alturaTextField;
	private final JTextField raioTextField;
	private final JButton okButton;
	private final JButton cancelarButton;
	
	private final JTextArea messageArea;
	/**
	 * True when the depth reaches the workpiece height. Set in the constructor and by
	 * FocusHandler, and read by OK to choose the bottom condition.
	 */
	private boolean passante;
	/**
	 * True when the circle reaches past a workpiece edge. Set alongside passante, it decides
	 * between OpenPocket and ClosedPocket on OK.
	 */
	private boolean aberto;
	
	public PocketCilindricoGUI()
	{
		this.setTitle("Propriedades do pocket");
		JPanel centerPanel = new JPanel(new GridLayout(2, 1));
		JPanel propriedadesPanel = new JPanel(new GridLayout(4, 2));
		propriedadesPanel.setBorder(new TitledBorder("Propriedades"));
		propriedadesPanel.setName("prop");
		JPanel messagePanel = new JPanel();
		
		// This label reads Posição Y, but the field placed after it is posicaoXTextField, and its
		// value is used as the X coordinate everywhere.
		JLabel posicaoYLabel = new JLabel("Posição Y");
		propriedadesPanel.add(posicaoYLabel);
		// The default texts 2, 2, 8 and 2 are parsed directly in the constructor, so they must
		// stay valid numbers.
		posicaoXTextField = new JTextField("2");
		posicaoXTextField.setToolTipText("Digite aqui a localização referente ao eixo X da peça");
		posicaoXTextField.addKeyListener(new KeyHandler());
		posicaoXTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(posicaoXTextField);
		
		// Labelled Posição X, the field placed after it holds the Z coordinate.
		JLabel posicaoZLabel = new JLabel("Posição X");
		propriedadesPanel.add(posicaoZLabel);
		posicaoZTextField = new JTextField("2");
		posicaoZTextField.setToolTipText("Digite aqui a localização referente ao eixo Z da peça");
		posicaoZTextField.addKeyListener(new KeyHandler());
		posicaoZTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(posicaoZTextField);

		JLabel alturaLabel = new JLabel("Profundidade");
		propriedadesPanel.add(alturaLabel);
		alturaTextField = new JTextField("8");
		alturaTextField.setToolTipText("Digite aqui a profundidade do pocket");
		alturaTextField.addKeyListener(new KeyHandler());
		alturaTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(alturaTextField);
		
		JLabel raioLabel = new JLabel("Raio");
		propriedadesPanel.add(raioLabel);
		raioTextField = new JTextField("2");
		raioTextField.setToolTipText("Digite aqui o raio do pocket");
		raioTextField.addKeyListener(new KeyHandler());
		raioTextField.addFocusListener(new FocusHandler());
		propriedadesPanel.add(raioTextField);
		
		messageArea = new JTextArea(5, 40);
		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		// The flags start matching the message, as FocusHandler keeps them later, since OK reads
		// them even if no field ever lost focus.
		aberto = testeAbertura(
						Double.parseDouble(posicaoXTextField.getText()), 
						Double.parseDouble(posicaoZTextField.getText()), 
						Double.parseDouble(raioTextField.getText())) == Pocket.POCKET_ABERTO;
		// testeAbertura and testePassante both query the selected solid in the main window's tree,
		// so that lookup happens while the dialog is being built.
		passante = testePassante(Double.parseDouble(alturaTextField.getText())) == PocketBottomCondition.FUNDO_POCKET_PASSANTE;
		messageArea.setText(aberto ?
								"O pocket originado é aberto\n" : "O pocket originado é fechado\n");
		messageArea.append(passante ?
				"O pocket originado tem fundo passante" : "O pocket originado tem fundo plano\n");
		messagePanel.add(new JScrollPane(messageArea));
		
		JPanel southPanel = new JPanel();
		okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					// All four values are parsed before any check, and a single bad value aborts
					// the whole click.
					double profundidade, raio, posicaoX, posicaoZ;
					try
					{
						profundidade = Double.parseDouble(alturaTextField.getText());
						raio = Double.parseDouble(raioTextField.getText());
						posicaoX = Double.parseDouble(posicaoXTextField.getText());
						posicaoZ = Double.parseDouble(posicaoZTextField.getText());
					}
					catch(NumberFormatException exception)
					{
						JOptionPane.showMessageDialog(null, "O número real deve ser válido\nDigite outro número em seu lugar", "Erro", JOptionPane.ERROR_MESSAGE);
						// Returns without disposing, so the user can correct the value in the
						// still-open dialog.
						return;
					}
					
					StringBuilder message = new StringBuilder();
					// Rejects a circle that does not reach past the edge at 0 on either axis; for
					// example, X = -3 with radius 2 gives -1 < 0.
					if(posicaoX + raio < 0.0 || posicaoZ + raio < 0.0)
					{
						message.append("Não há a formação de pocket\n");
					}
					if(profundidade <= 0.0)
					{
						message.append("A profundidade tem que ser maior que 0\n");
					}
					if(raio <= 0.0)
					{
						message.append("O raio tem que ser maior que 0\n");
					}
					// The three checks accumulate, so one error dialog lists every problem, and
					// the feature is built only when none of them fired.
					if(message.toString().length() == 0)
					{	
						PocketParameters parameters = new PocketParameters();
						// The feature is applied to this selected solid, while orientation and
						// sweep angle use its workpiece when it is not itself one.
						SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
						parameters.setAltura(profundidade);
						parameters.setRaio(raio);
						// These coordinates are provisional: colocarOrientacao overwrites X, Y and
						// Z with centre-relative values for prism and cylinder workpieces.
						parameters.setX(posicaoX);
						parameters.setY(0.0);
						parameters.setZ(posicaoZ);
						colocarOrientacao(primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), parameters);
						Pocket pocket;
						if(aberto)
						{
							OpenPocket openPocket = new OpenPocket();
							PartialCircularProfile openBoundary = new PartialCircularProfile();
							openBoundary.setPlacement(null);
							TolerancedLengthMeasure raioLengthMeasure = new TolerancedLengthMeasure();
							raioLengthMeasure.setTheoreticalSize(raio);
							raioLengthMeasure.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
							openBoundary.setRadius(raioLengthMeasure);
							// The sweep angle is in radians, as returned by Vector3d.angle, and is
							// 0 when fewer than two edge crossings are found.
							double angle = calcularAngulo(primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece(), posicaoX,	posicaoZ, raio);
							openBoundary.setSweepAngle(angle);
							openPocket.setOpenBoundary(openBoundary);
							pocket = openPocket;
						}
						else
						{
							ClosedPocket closedPocket = new ClosedPocket();
							CircularClosedProfile featureBoundary = new CircularClosedProfile();
							TolerancedLengthMeasure diametro = new TolerancedLengthMeasure();
							// The closed profile is specified by diameter, so a radius of 2
							// becomes 4.
							diametro.setTheoreticalSize(2.0 * raio);
							diametro.setImplicitTolerance(PlusMinusValue.getToleranciaPadrao());
							featureBoundary.setDiameter(diametro);
							closedPocket.setFeatureBoundary(featureBoundary);
							pocket = closedPocket;
						}
						pocket.setBottomCondition(passante ? new ThroughPocketBottomCondition() : new PlanarPocketBottomCondition());
						Plane plane = new Plane();
						Axis3D axis3D = parameters.getPlacement();
						// The depth plane's origin sits profundidade below the pocket origin along
						// the placement's local -Y. With depth 8, the local point (0, -8, 0) is
						// mapped to world coordinates through the workpiece transform copied in
						// colocarOrientacao.
						Point3d origem = axis3D.localToWorldPosition(new Point3d(0.0, -profundidade, 0.0));
						CartesianPoint cartesianPoint = new CartesianPoint();
						cartesianPoint.setCoordinates(origem);
						// Shares the pocket axis directions, and names the placement with the
						// count ReservatorioFeatures returns for Axis2Placement3D.
						Axis2Placement3D profilePlacement = new Axis2Placement3D(
								"Axis2Placement3D",
								true,
								null,
								null,
								axis3D.getDirections(), 
								cartesianPoint,
								3, 
								"Axis2Placement3D"+ReservatorioFeatures.getContagem("Axis2Placement3D"));
						plane.setPosition(profilePlacement);
						pocket.setFeaturePlacement(axis3D.getAxis2Placement3D());
						pocket.setDepth(plane);
						// Only the aplicar call is timed.
						TesteRapidez testeRapidez = new TesteRapidez("Debug/PerformanceFeatures.txt", "Aplicação de pocket cilíndrico");
						testeRapidez.start();
						pocket.aplicar(primitivo, parameters, FeatureEnum.POCKET_CILINDRICO);
						testeRapidez.stop();
						// Registration and disposal happen only after aplicar returns; every
						// validation failure above leaves the dialog open.
						FeatureUtils.inserirFeatureProjeto(pocket);
						PocketCilindricoGUI.this.dispose();
					}
					else
					{
						JOptionPane.showMessageDialog(null, message, "Erro", JOptionPane.ERROR_MESSAGE);
					}
			}
			
			// Sweep angle of the open pocket, from the two points where the circle crosses the workpiece edges
			private double calcularAngulo(SolidoPrimitivo primitivo, double centerX, double centerZ, double raio)
			{
				// Treats the workpiece footprint as spanning 0 to max in X and Z. The parallel
				// arrays valores and eixo name its edges x=0, z=0, x=max.x and z=max.z, in that
				// order.
				Point3d max = primitivo.getMaxCoordinates();
				Point3d p1 = null;
				Point3d p2 = null;
				double[] valores = new double[]
					{
						0.0, 0.0, max.x, max.z
					};
				char[] eixo = new char[]
					{
						'x', 'z', 'x', 'z'	
					};
				// Collects crossing points in edge order and skips any point isPointInside
				// rejects. A second root equal to the first (a tangent) is also skipped. The loop
				// stops as soon as a second point is stored.
				for(int i = 0; i < eixo.length; i++)
				{
					double[] point = testaPossiveisPontos(max, centerX, centerZ, valores[i], raio, eixo[i]);
					if(point != null)
					{
						if(i == 0)
						{
							// On an edge where eixo is 'x', the roots are Z values, so they fill
							// the Z coordinate; for 'z' edges they fill X.
							Point3d pFirst = new Point3d(0, 0, point[0]);
							if(primitivo.isPointInside(pFirst))
							{
								p1 = pFirst;
							}
							Point3d pTemp = new Point3d(0, 0, point[1]);
							if(!MathUtils.igual(point[0], point[1]))
							{
								if(primitivo.isPointInside(pTemp))
								{
									if(p1 != null)
									{
										p2 = pTemp;
										break;
									}
									p1 = pTemp;
								}
							}
						}
						else if(i == 1)
						{
							Point3d pTemp = new Point3d(point[0], 0, 0);
							if(primitivo.isPointInside(pTemp))
							{
								if(p1 != null)
								{
									p2 = pTemp;
									break;
								}
								p1 = pTemp;
							}
							pTemp = new Point3d(point[1], 0, 0);
							if(!MathUtils.igual(point[0], point[1]))
							{
								if(primitivo.isPointInside(pTemp))
								{
									if(p1 != null)
									{
										p2 = pTemp;
										break;
									}
									p1 = pTemp;
								}
							}
						}
						else if(i == 2)
						{
							Point3d pTemp = new Point3d(max.x, 0, point[0]);
							if(primitivo.isPointInside(pTemp))
							{
								if(p1 != null)
								{
									p2 = pTemp;
									break;
								}
								p1 = pTemp;
							}
							pTemp = new Point3d(max.x, 0, point[1]);
							if(!MathUtils.igual(point[0], point[1]))
							{
								if(primitivo.isPointInside(pTemp))
								{
									if(p1 != null)
									{
										p2 = pTemp;
										break;
									}
									p1 = pTemp;
								}
							}
						}
						else
						{
							Point3d pTemp = new Point3d(point[0], 0, max.z);
							if(primitivo.isPointInside(pTemp))
							{
								if(p1 != null)
								{
									p2 = pTemp;
									break;
								}
								p1 = pTemp;
							}
							pTemp = new Point3d(point[1], 0, max.z);
							if(!MathUtils.igual(point[0], point[1]))
							{
								if(primitivo.isPointInside(pTemp))
								{
									if(p1 != null)
									{
										p2 = pTemp;
										break;
									}
									p1 = pTemp;
								}
							}
						}
					}
				}
				// With fewer than two crossings the sweep is zero, which also covers p1 alone.
				if(p2 == null)
				{
					return 0.0;
				}
				Point3d centerCirculo = new Point3d(centerX, 0.0, centerZ);
				// The angles from each crossing to the footprint centre are summed, which measures
				// the arc on the workpiece side. For example, with centre (0, 5), radius 2 and max
				// (10, 10), the crossings are (0, 7) and (0, 3). Each is 90° from the direction to
				// (5, 5), giving π.
				Point3d centerPrisma = new Point3d(max.x / 2.0, 0.0, max.z / 2.0);
				Vector3d v1 = new Vector3d(p1), v2 = new Vector3d(p2), vIntermediario = new Vector3d(centerPrisma);
				v1.sub(centerCirculo);
				v2.sub(centerCirculo);
				vIntermediario.sub(centerCirculo);
				double angle = v1.angle(vIntermediario);
				angle += v2.angle(vIntermediario);
				return angle;
			}
			
			private void colocarOrientacao(SolidoPrimitivo primitivo, PocketParameters parameters)
			{
				Point3d origemPocket = null;
				Axis3D axis3D = null;
				if(primitivo instanceof SolidoCilindro)
				{
					SolidoCilindro cilindro = (SolidoCilindro) primitivo;
					// Cylinder: the coordinates become offsets from the section centre (raioX,
					// raioZ). They are reread from the text fields rather than taken from the
					// values parsed in actionPerformed.
					parameters.setX(Double.parseDouble(PocketCilindricoGUI.this.posicaoXTextField.getText())
							- cilindro.getRaioX());
					// Centres the pocket volume between the top face at altura/2 and the point
					// depth below it; for example, height 10 and depth 8 give 5 - 4 = 1.
					parameters.setY(cilindro.getAltura() / 2.0 - parameters.getAltura() / 2.0);
					parameters.setZ(Double.parseDouble(PocketCilindricoGUI.this.posicaoZTextField.getText())
							- cilindro.getRaioZ());
					// The axis origin itself lies on the top face, at y = altura/2.
					origemPocket = new Point3d(Double.parseDouble(PocketCilindricoGUI.this.posicaoXTextField
							.getText())
							- cilindro.getRaioX(), cilindro.getAltura() / 2.0,
							Double.parseDouble(PocketCilindricoGUI.this.posicaoZTextField
									.getText())
									- cilindro.getRaioZ());		
				}
				else if(primitivo instanceof SolidoPrismaRet)
				{
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
					// Prism: same scheme, with the centre at comprimento/2 and largura/2; for
					// example, comprimento 10 and X 2 give -3.
					parameters.setX(Double.parseDouble(PocketCilindricoGUI.this.posicaoXTextField.getText())
							- prismaRet.getComprimento() / 2.0);
					parameters.setY(prismaRet.getAltura() / 2.0 - parameters.getAltura() / 2.0);
					parameters.setZ(Double.parseDouble(PocketCilindricoGUI.this.posicaoZTextField.getText())
							- prismaRet.getLargura() / 2.0);
					origemPocket = new Point3d(Double.parseDouble(PocketCilindricoGUI.this.posicaoXTextField.getText())
							- prismaRet.getComprimento() / 2.0,
							prismaRet.getAltura() / 2.0,
							Double.parseDouble(PocketCilindricoGUI.this.posicaoZTextField.getText())
							- prismaRet.getLargura() / 2.0);
				}
				axis3D = new Axis3D(origemPocket);
				// Copies the workpiece's transform, so the pocket origin and directions follow the
				// workpiece's orientation.
				axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
				parameters.setPlacement(axis3D);
			}
		});
		
		cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Closes without building anything; the flags and fields are simply discarded.
				PocketCilindricoGUI.this.dispose();
			}
		});
		southPanel.add(okButton);
		southPanel.add(cancelarButton);
		
		centerPanel.add(propriedadesPanel);
		centerPanel.add(messagePanel);
		
		this.add(centerPanel);
		this.add(southPanel, BorderLayout.SOUTH);
		this.setResizable(false);
		
	}
	
	/**
	 * Passes key presses to KeyAdapter's empty default, so typing triggers no checks.
	 * Classification happens in FocusHandler and validation on OK.
	 */
	private class KeyHandler extends KeyAdapter
	{
		@Override
		public void keyPressed(KeyEvent e)
		{
			super.keyPressed(e);
		}
	}
	
	// Intersections of the pocket circle with the line where the given axis equals valor
	double[] testaPossiveisPontos(Point3d max, double centerX, double centerZ, double valor, double raio,
			char eixo)
	{
		// Substitutes the edge value into the circle equation (t - other)² + (valor - centre)² =
		// r², expanded as t² + b t + c = 0. Here t is the free coordinate: Z when eixo is 'x', and
		// X otherwise. For example, with centre (0, 5), radius 2 and edge x = 0, b = -10 and c =
		// 21, so the roots are 7 and 3.
		double a = 1;
		double b, c;
		if(eixo == 'x')
		{
			b = -2.0 * centerZ;
			c = -2.0 * valor * centerX + valor * valor + centerZ * centerZ
					+ centerX * centerX + -raio * raio;
		}
		else
		{
			b = -2.0 * centerX;
			c = -2.0 * valor * centerZ + valor * valor + centerZ * centerZ
					+ centerX * centerX + -raio * raio;
		}
		double delta = b * b - 4.0 * a * c;
		if(delta > -1.0)
		{
			double raizDelta = Math.sqrt(delta);
			// a is 1, so the trailing multiplication leaves the roots unchanged. The first root is
			// never smaller than the second, and the two are equal for a tangent.
			double xLinha = (-b + raizDelta) / 2.0 * a;
			double xDuasLinhas = (-b - raizDelta) / 2.0 * a;
			return new double[]
				{
					xLinha, xDuasLinhas
				};
		}
		else
		{
			return null;
		}
	}	
	
	private class FocusHandler extends FocusAdapter
	{
		@Override
		public void focusLost(FocusEvent e)
		{
			// The source is always one of the four text fields, since this handler is only
			// attached to them.
			JTextField field = (JTextField) e.getSource();
			try
			{
				// Parses the field that lost focus, then all four again below, so a bad value in
				// any field lands in the catch.
				Double.parseDouble(field.getText());
				if(
						testeAbertura(
								Double.parseDouble(posicaoXTextField.getText()), 
								Double.parseDouble(posicaoZTextField.getText()), 
								Double.parseDouble(raioTextField.getText())) == Pocket.POCKET_ABERTO)
				{
					messageArea.setText("O pocket originado é aberto\n");
					aberto = true;
				}
				else
				{
					messageArea.setText("O pocket originado é fechado\n");
					aberto = false;
				}
				if(testePassante(Double.parseDouble(alturaTextField.getText())) == PocketBottomCondition.FUNDO_POCKET_PASSANTE)
				{
					messageArea.append("O pocket originado tem fundo passante");
					passante = true;
				}
				else
				{
					messageArea.append("O pocket originado tem fundo plano");
					passante = false;
				}
			}
			catch(Exception exception)
			{
				// On failure, aberto and passante keep their previous values. Focus returns to the
				// field that just lost it, even when the bad value is in another field.
				messageArea.setText("O número real deve ser válido\nDigite outro número em seu lugar");
				field.requestFocusInWindow();
			}
			
		}
	}
	
	// Returns 0 when the pocket is open, 1 when it is closed
	private int testeAbertura(double posicaoX, double posicaoZ, double raio)
	{
		// A radius larger than the distance to the x=0 or z=0 edge crosses that edge, so the
		// pocket is open. Equality (a tangent) still passes on to the size checks; for example, X
		// 2, Z 2 and radius 2 do.
		if(!(raio > posicaoX) && !(raio > posicaoZ))
		{
			SolidoPrimitivo solidoPrimitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
			SolidoPrimitivo primitivo = solidoPrimitivo.isWorkpiece() ? solidoPrimitivo : solidoPrimitivo.getSolidoWorkpiece();
			if(primitivo instanceof SolidoPrismaRet)
			{
				SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
				// Prism: the far edges lie at comprimento and largura; for example, comprimento
				// 10, X 9 and radius 2 give 11 > 10, which is open.
				if(raio + posicaoX > prismaRet.getComprimento())
				{
					return Pocket.POCKET_ABERTO;
				}
				else if(raio + posicaoZ > prismaRet.getLargura())
				{
					return Pocket.POCKET_ABERTO;
				}
			}
			else if(primitivo instanceof SolidoCilindro)
			{
				SolidoCilindro cilindro = (SolidoCilindro) primitivo;
				// Cylinder: the distance from the pocket centre to the section centre, plus the
				// radius, must stay within both raioX and raioZ.
				double base = cilindro.getRaioX() - posicaoX;
				double altura = cilindro.getRaioZ() - posicaoZ;
				double hipot = Math.hypot(base, altura); 
				if(hipot + raio > cilindro.getRaioX())
				{
					return Pocket.POCKET_ABERTO;
				}
				else if(hipot + raio > cilindro.getRaioZ())
				{
					return Pocket.POCKET_ABERTO;
				}
			}
			// Any other workpiece type that passes the first test is reported closed.
			return Pocket.POCKET_FECHADO;
		}
		return Pocket.POCKET_ABERTO;
	}
	
	// Returns 0 when the pocket goes through the workpiece, 1 when it has a flat bottom
	private int testePassante(double profundidade)
	{
		SolidoPrimitivo solidoPrimitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
		SolidoPrimitivo primitivo = solidoPrimitivo.isWorkpiece() ? solidoPrimitivo : solidoPrimitivo.getSolidoWorkpiece();
		// A depth equal to the height already counts as through; for example, height 8 with the
		// default depth 8 is through.
		if (profundidade >= primitivo.getAltura())
		{
			return PocketBottomCondition.FUNDO_POCKET_PASSANTE;
		}
		else
		{
			return PocketBottomCondition.FUNDO_POCKET_PLANAR;
		}
	}
	
}
