/*
 * A Swing window that adds a rounded-end feature to the solid selected in the main window's tree.
 * The user types a point on the top border as (X, Y) and a radius. On OK the listener parses them
 * and runs three checks: the radius reaches both edges, the point is not a corner, and the point
 * lies on the border. Every failed check is listed in the warnings area. When all pass, the
 * listener fills RoundedEndParameters, builds the profile, the linear course of travel and the
 * depth plane, then applies and registers the feature and closes the window.
 */
package lansano.features.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.j3d.BoundingBox;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import lansano.actions.CloseAction;
import lansano.features.FeatureEnum;
import lansano.features.geometry_schema.Direction;
import lansano.features.geometry_schema.surfaces.Plane;
import lansano.features.machining_schema.PlusMinusValue;
import lansano.features.machining_schema.RoundedEnd;
import lansano.features.machining_schema.RoundedEndParameters;
import lansano.features.machining_schema.TolerancedLengthMeasure;
import lansano.features.machining_schema.profiles.open_profiles.PartialCircularProfile;
import lansano.features.machining_schema.slots.LugarExtremidadeSlot;
import lansano.features.machining_schema.travel_paths.LinearPath;
import lansano.gui.PrincipalGUI;
import lansano.shapes3D.Axis3D;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;
import lansano.utils.FeatureUtils;

public class RoundedEndGUI extends JFrame
{

	private static final long serialVersionUID = 1L;

	private final JTextField posicaoXTextField;
	private final JTextField posicaoZTextField;
	private final JTextField raioTextField;
	private final JTextArea messageArea;

	public RoundedEndGUI()
	{
		// Three stacked rows: the point location, the radius, and the warnings area that
		// validation writes to.
		JPanel centerPanel = new JPanel(new GridLayout(3, 1));

		JPanel localizacaoPanel = new JPanel(new GridLayout(2, 2));
		localizacaoPanel.add(new JLabel("X"));
		// The point on the top's border is given as (X, Y) seen from above, Y running along the
		// solid's z, as isBordaOuDentro reads it.
		posicaoXTextField = new JTextField("0");
		localizacaoPanel.add(posicaoXTextField);
		localizacaoPanel.add(new JLabel("Y"));
		posicaoZTextField = new JTextField("4");
		localizacaoPanel.add(posicaoZTextField);
		centerPanel.add(localizacaoPanel);

		JPanel propertiesPanel = new JPanel(new GridLayout(1, 2));
		propertiesPanel.setBorder(new TitledBorder("Propriedades"));
		propertiesPanel.add(new JLabel("raio"));
		raioTextField = new JTextField("4");
		propertiesPanel.add(raioTextField);
		centerPanel.add(propertiesPanel);

		JPanel messagePanel = new JPanel();
		messagePanel.setBorder(new TitledBorder("Avisos"));
		messageArea = new JTextArea(5, 30);
		messagePanel.add(messageArea);
		centerPanel.add(messagePanel);

		JPanel southPanel = new JPanel();
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				// Non-numeric input stops here with a warning, and nothing is built.
				double raio, posX, posZ;
				try
				{
					raio = Double.parseDouble(raioTextField.getText());
					posX = Double.parseDouble(posicaoXTextField.getText());
					posZ = Double.parseDouble(posicaoZTextField.getText());
				}
				catch (NumberFormatException exception)
				{
					messageArea.setText("O número real deve ser válido\nDigite outro número em seu lugar");
					return;
				}
				StringBuilder message = new StringBuilder();
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid();
				// Validation uses the workpiece's extents, so a selected sub-solid is checked
				// against its workpiece's bounds rather than its own.
				SolidoPrimitivo workpiece = primitivo.isWorkpiece() ? primitivo : primitivo.getSolidoWorkpiece();
				// Validação
				if(!isRaioOnLimits(workpiece, raio)) message.append("O raio deve ser grande o suficiente para atingir as bordas em ambos os lados\n");
				// With max x = 10 and max z = 8, the points (0,0), (0,8), (10,0) and (10,8) are
				// rejected here.
				if(isCanto(workpiece, posX, posZ)) message.append("O ponto em questão não deve estar no canto\n");
				LugarExtremidadeSlot extremidadeSlot = isBordaOuDentro(posX, posZ);
				// Only BORDA passes; DENTRO and FORA are both rejected. Messages accumulate, so
				// every failed check is shown at once.
				if(extremidadeSlot != LugarExtremidadeSlot.BORDA) message.append("O lugar que você designou deve estar na borda do sólido\n");

				if(message.length() == 0)
				{
					RoundedEnd roundedEnd = new RoundedEnd();

					// Parametros
					RoundedEndParameters parameters = new RoundedEndParameters();
					parameters.setRaio(raio);
					Point3d max = primitivo.getSolidoWorkpiece().getMaxCoordinates();
					// XCanto marks a point on the X = 0 or X = max.x side. colocarOrientacao reads
					// this flag, so it must be set before that call.
					if(posX == 0 || posX == max.x)
					{
						parameters.setXCanto(true);
					}
					else
					{
						parameters.setXCanto(false);
					}
					// Posição
					colocarOrientacao(primitivo.getSolidoWorkpiece(), parameters);
					// Angulo de Varredura
					colocarAngulo(primitivo.getSolidoWorkpiece(), parameters);

					// perfil circular parcial
					PartialCircularProfile circularProfile = new PartialCircularProfile();
					TolerancedLengthMeasure raioLengthMeasure = new TolerancedLengthMeasure();
					PlusMinusValue tol = PlusMinusValue.getToleranciaPadrao();
					raioLengthMeasure.setImplicitTolerance(tol);
					raioLengthMeasure.setTheoreticalSize(raio);
					circularProfile.setRadius(raioLengthMeasure);
					circularProfile.setSweepAngle(parameters.getAnguloVarredura());

					// curso de viagem
					LinearPath courseOfTravel = new LinearPath();
					TolerancedLengthMeasure distance = new TolerancedLengthMeasure();
					distance.setImplicitTolerance(tol);

					// A point on an X side travels the solid's X length and any other point
					// travels its Z length. For max (10, _, 8), X = 0 gives distance 10 and Y = 0
					// gives 8.
					if(posX == 0 || posX == max.x)
						distance.setTheoreticalSize(max.x);
					else
						distance.setTheoreticalSize(max.z);

					courseOfTravel.setDistance(distance);
					Direction direction = new Direction();
					direction.setName("Direction" + courseOfTravel.getIdXml());
					// The direction points from the chosen side into the solid. X = 0 gives +X and
					// X = max.x gives −X. Otherwise the point is on a Z side, where Y = 0 gives +Z
					// and any other Y gives −Z.
					if(posX == 0)
					{
						direction.setDirectionRatios(workpiece.getAxis3D().getEixoX().getDirectionRatios());
					}
					else
					{
						if(posX == max.x)
						{
							Vector3d vector3d = workpiece.getAxis3D().getEixoX().getDirectionRatios();
							direction.setDirectionRatios(new Vector3d(-vector3d.x, -vector3d.y, -vector3d.z));
						}
						else
						{
							if(posZ == 0)
							{
								direction.setDirectionRatios(workpiece.getAxis3D().getEixoZ().getDirectionRatios());
							}
							else
							{
								Vector3d vector3d = workpiece.getAxis3D().getEixoZ().getDirectionRatios();
								direction.setDirectionRatios(new Vector3d(-vector3d.x, -vector3d.y, -vector3d.z));
							}
						}
					}
					courseOfTravel.setItsDirection(direction);
					// This placement was stored by colocarOrientacao, with its origin on the
					// chosen side and the solid's transform applied.
					Axis3D axis3D = parameters.getPlacement();
					Vector3d directionRatios = axis3D.getEixoX().getDirectionRatios();
					Point3d origem = axis3D.getOrigem();
					// Only the X component of the first axis is scaled, by raio; Y and Z are copied
					// unchanged.
					Axis3D courseOfTravelAxis3D = new Axis3D(origem, new Vector3d(raio * directionRatios.x, directionRatios.y, directionRatios.z), axis3D.getEixoY().getDirectionRatios(), axis3D.getEixoZ().getDirectionRatios());
					courseOfTravel.setPlacement(courseOfTravelAxis3D.getAxis2Placement3D());

					roundedEnd.setCourseOfTravel(courseOfTravel);
					roundedEnd.setPartialCircularBoundary(circularProfile);
					// Profundidade
					Plane plane = new Plane();
					Point3d origemSecurity = new Point3d();
					((BoundingBox) workpiece.getBounds()).getLower(origemSecurity);
					Axis3D position = new Axis3D(origemSecurity, axis3D.getEixoX().getDirectionRatios(), axis3D.getEixoY().getDirectionRatios(), axis3D.getEixoZ().getDirectionRatios());
					plane.setPosition(position.getAxis2Placement3D());
					roundedEnd.setDepth(plane);
					roundedEnd.setFeaturePlacement(axis3D.getAxis2Placement3D());

					// The feature is applied to the selected solid, not the workpiece, then added
					// to the project; the window closes only on this success path.
					roundedEnd.aplicar(primitivo, parameters, FeatureEnum.ROUNDED_END);
					FeatureUtils.inserirFeatureProjeto(roundedEnd);
					RoundedEndGUI.this.dispose();
				}
				else messageArea.setText(message.toString());
			}

			// Tests whether the radius spans the distance to both edges along the side the point
			// lies on. For max x = 10 and X = 5 on a Z side, a radius of 4 fails because 5 > 4.
			private boolean isRaioOnLimits(SolidoPrimitivo primitivo, double raio)
			{
				// The OK handler already parsed these same texts successfully, so these parses
				// give the same values.
				double posX = Double.parseDouble(posicaoXTextField.getText());
				double posZ = Double.parseDouble(posicaoZTextField.getText());
				Point3d max = primitivo.getMaxCoordinates();

				if((posX == 0) || (posX == max.x))
				{
					// On an X edge the rule is posZ <= raio and max.z - posZ <= raio; with max.z =
					// 8, posZ = 4 and raio = 4, both sides are 4 and it passes.
					if((posZ <= raio) && ((max.z - posZ) <= raio)) return true;
					return false;
				}
				else
				{
					if((posX <= raio) && ((max.x - posX) <= raio)) return true;
					return false;
				}
			}

			// The two terms add to π·(side length)/(2·raio), independent of the point's position.
			// For max z = 8 and raio = 4 the sweep is π.
			private void colocarAngulo(SolidoPrimitivo primitivo, RoundedEndParameters parameters)
			{
				Point3d max = primitivo.getMaxCoordinates();
				double angulo;
				double posX = Double.parseDouble(posicaoXTextField.getText());
				double posZ = Double.parseDouble(posicaoZTextField.getText());
				if(posX == 0 || posX == max.x)
				{
					angulo = (posZ / parameters.getRaio() * Math.PI) / 2;
					angulo += ((max.z - posZ) / parameters.getRaio() * Math.PI) / 2;

				}
				else
				{
					angulo = (posX / parameters.getRaio() * Math.PI) / 2;
					angulo += ((max.x - posX) / parameters.getRaio() * Math.PI) / 2;
				}
				parameters.setAnguloVarredura(angulo);
			}

			// Uses exact double equality, so only values typed exactly as 0 or the maximum count
			// as a corner.
			private boolean isCanto(SolidoPrimitivo primitivo, double posX, double posZ)
			{
				Point3d max = primitivo.getMaxCoordinates();
				return ((posX == 0 && (posZ == 0 || posZ == max.z)) || (posX == max.x && (posZ == 0 || posZ == max.z)));
			}

			// Stores X, Y and Z offsets from the solid's centre, then builds the placement origin
			// from the workpiece extents. A type other than cylinder or prism leaves X, Y and Z
			// unset but still gets a placement.
			private void colocarOrientacao(SolidoPrimitivo primitivo, RoundedEndParameters parameters)
			{
				Point3d origem = null;
				Axis3D axis3D = null;
				double posX = Double.parseDouble(posicaoXTextField.getText());
				double posZ = Double.parseDouble(posicaoZTextField.getText());
				Point3d max = primitivo.getMaxCoordinates();
				if(primitivo instanceof SolidoCilindro)
				{
					SolidoCilindro cilindro = (SolidoCilindro) primitivo;
					if(posX == 0 || posX == max.x)
					{
						parameters.setX(0);
						parameters.setZ(posZ - cilindro.getRaioZ());
					}
					else
					{
						parameters.setX(posX - cilindro.getRaioX());
						parameters.setZ(0);
					}
					// The Y offset is half the height minus the radius. For height 10 and radius 4
					// it is 1.
					parameters.setY(cilindro.getAltura() / 2 - parameters.getRaio());
				}
				else if(primitivo instanceof SolidoPrismaRet)
				{
					SolidoPrismaRet prismaRet = (SolidoPrismaRet) primitivo;
					if(posX == 0 || posX == max.x)
					{
						parameters.setX(0);
						// For a prism of width 8 and Y = 4, Z is 4 − 4 = 0, so the point is
						// centred on that side.
						parameters.setZ(posZ - prismaRet.getLargura() / 2);
					}
					else
					{
						parameters.setX(posX - prismaRet.getComprimento() / 2);
						parameters.setZ(0);
					}
					parameters.setY(prismaRet.getAltura() / 2 - parameters.getRaio());
				}
				// An X-side point gets origin x = max.x/2 whether it is on X = 0 or X = max.x. For
				// max (10, _, 8) and Y = 4 the origin is (5, 0, 0).
				if(parameters.isXCanto())
				{
					origem = new Point3d(max.x / 2, 0, posZ - max.z / 2);
				}
				else
				{
					origem = new Point3d(posX - max.x / 2, 0, max.z / 2);
				}

				axis3D = new Axis3D(origem);
				// The placement copies the solid's transform matrix, so the origin above is read
				// in the solid's own frame.
				axis3D.setTransformaMatrix(primitivo.getAxis3D().getTransformaMatrix());
				parameters.setPlacement(axis3D);
			}

			// Classifies the point against the workpiece outline seen from above. It uses
			// getSolidoWorkpiece on the selection even when the selection is itself the workpiece.
			private LugarExtremidadeSlot isBordaOuDentro(double x, double y)
			{
				SolidoPrimitivo primitivo = PrincipalGUI.getPrincipal().painelTree.getSelectedSolid().getSolidoWorkpiece();

				if(primitivo instanceof SolidoCilindro)
				{
					SolidoCilindro cilindro = (SolidoCilindro) primitivo;
					double raio = cilindro.getRaioX();

					// The cylinder's centre is taken as (raio, raio). With raio = 4, the point (0,
					// 4) gives hypot(4, 0) = 4, so it is BORDA.
					double hipotenusa = Math.hypot(raio - x, raio - y);

					if(hipotenusa < raio) return LugarExtremidadeSlot.DENTRO;
					else if(hipotenusa == raio) return LugarExtremidadeSlot.BORDA;
					else return LugarExtremidadeSlot.FORA;
				}

				else if(primitivo instanceof SolidoPrismaRet)
				{
					SolidoPrismaRet prismaRetangular = (SolidoPrismaRet) primitivo;
					double comprimento = prismaRetangular.getComprimento();
					double largura = prismaRetangular.getLargura();

					// Strictly interior points are DENTRO. Points on a side, corners included, are
					// BORDA; isCanto rejects corners separately. Defaults (0, 4) on a 10 × 8 prism
					// give BORDA.
					if(x > 0 && x < comprimento && (y > 0 && y < largura)) return LugarExtremidadeSlot.DENTRO;
					else if((x == 0 || x == comprimento) && (y >= 0 && y <= largura)) return LugarExtremidadeSlot.BORDA;
					else if((x >= 0 && x <= comprimento) && (y == 0 || y == largura)) return LugarExtremidadeSlot.BORDA;
					return LugarExtremidadeSlot.FORA;
				}
				else throw new IllegalArgumentException("O sólido selecionado é ilegal");
			}
		});
		southPanel.add(okButton);
		JButton cancelarButton = new JButton("Cancelar");
		cancelarButton.addActionListener(new CloseAction(this));
		southPanel.add(cancelarButton);

		// With no constraint, the frame's content pane places this panel in its center region.
		add(centerPanel);
		add(southPanel, BorderLayout.SOUTH);
	}
}
