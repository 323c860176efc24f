/*
 * Shows the selected solid, or two selected solids, as trees rooted at those solids, and fills the
 * main frame's property area with an editor for the solid's kind. When the OK button is clicked,
 * it builds a new solid from the editor's values and swaps it into the scene graph, or it combines
 * the two tree roots into a CSG solid. State is shared through the frame returned by
 * PrincipalGUI.getPrincipal(): its property panel, its tree panel and its solidosSelecionados
 * flag. A selection must be made first, because every later step reads the roots of the tree
 * models.
 */
package lansano;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.j3d.BoundingBox;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeSelectionModel;
import javax.vecmath.Point3d;

import lansano.gui.PrincipalGUI;
import lansano.operacoes_booleanas.OperacaoBooleanasConstantes;
import lansano.shapes3D.Axis3D;
import lansano.solidos.PainelCilindro;
import lansano.solidos.PainelCone;
import lansano.solidos.PainelEsfera;
import lansano.solidos.PainelPrismaRet;
import lansano.solidos.PainelSolidoCSG;
import lansano.solidos.SelecaoSolidos;
import lansano.solidos.SolidoCSG;
import lansano.solidos.SolidoCilindro;
import lansano.solidos.SolidoCone;
import lansano.solidos.SolidoEsfera;
import lansano.solidos.SolidoPrimitivo;
import lansano.solidos.SolidoPrismaRet;

/**
 * Selection callback panel; it also listens to its own OK button.
 */
public class PainelTree extends JPanel implements ActionListener, SelecaoSolidos
{

	private static final long serialVersionUID = 1L;

/**
 * Read once when the panel is created. Every panel and the selection flag this class changes
 * belong to this frame.
 */
private PrincipalGUI framePrincipal = PrincipalGUI.getPrincipal();

 /**
  * Tree of the first or only selected solid. Its model root counts as "the selected solid" for
  * edits, boolean operations and the getters.
  */
 private JTree arvoreElemento1;
 /**
  * Tree of the second operand; it is filled only by seleciona2Solidos.
  */
 private JTree arvoreElemento2;

  // Propriedades do próprio painel de arvores e paineis de propriedades

  public PainelCilindro painelCilindro = new PainelCilindro();

  public PainelCone painelCone;

  public PainelEsfera painelEsfera = new PainelEsfera();

  public PainelPrismaRet painelPrismaRet = new PainelPrismaRet();

  /**
   * Shared by single and pair selection. A click always runs aplicaMudanca, which only looks at
   * arvoreElemento1.
   */
  private JButton botaoOK;

   private PainelSolidoCSG painelSolidoCSG;

   public PainelTree()
   {
      super();
      painelCone = new PainelCone();
      painelSolidoCSG = new PainelSolidoCSG();
      arvoreElemento1 = new JTree();

      arvoreElemento1.setEditable(false);
      botaoOK = new JButton("OK");
      botaoOK.addActionListener(this);
      arvoreElemento2 = new JTree();
   }

   /**
    * Clears any earlier selection first, which also resets solidosSelecionados to false. It then
    * shows the solid's tree, marks the root selected and adds the editor that matches the solid's
    * runtime type. A type matching none of the four checks, such as a CSG solid, gets the tree but
    * no editor and no OK button.
    */
   public void selecionaSolido( SolidoPrimitivo solido)
   {
      framePrincipal.painelPropSolido.setVisible(true);
      deselecionaSolidos();
      framePrincipal.setTextInStatusBar("Usuário: altere as propriedades do sólido selecionado-o e após mudando seus valores");

      JScrollPane treePanel = getTreePainel(solido, arvoreElemento1);

      // Keeps the tree's preferred width and gives it half of this panel's current height; a
      // 400-pixel panel gives a 200-pixel tree.
      Dimension panelSize = new Dimension
         ((int)treePanel.getPreferredSize().getWidth(),
          (int)getSize().getHeight()/2);

      treePanel.setPreferredSize(panelSize);
      add(treePanel , BorderLayout.NORTH);
      expandirArvore(arvoreElemento1);
      ((SolidoPrimitivo)arvoreElemento1.getModel().getRoot()).selecionar();


      framePrincipal.painelArvore.add(arvoreElemento1);
      // The editor is filled from the solid before it is added, so it opens with the solid's
      // current values.
      if (solido instanceof SolidoCilindro) {
                painelCilindro.setValores(solido);
        framePrincipal.painelPropSolido.add(painelCilindro, BorderLayout.NORTH);
        framePrincipal.painelPropSolido.add(botaoOK, BorderLayout.CENTER);
      }
      else if (solido instanceof SolidoEsfera) {
                painelEsfera.setValores(solido);
        framePrincipal.painelPropSolido.add(painelEsfera, BorderLayout.NORTH);
        framePrincipal.painelPropSolido.add(botaoOK, BorderLayout.CENTER);
      }
      else if (solido instanceof SolidoPrismaRet) {
                painelPrismaRet.setValores(solido);
        framePrincipal.painelPropSolido.add(painelPrismaRet, BorderLayout.NORTH);
        framePrincipal.painelPropSolido.add(botaoOK, BorderLayout.CENTER);
      }
      else if (solido instanceof SolidoCone) {
        painelCone.setValores(solido);
        framePrincipal.painelPropSolido.add(painelCone, BorderLayout.NORTH);
        framePrincipal.painelPropSolido.add(botaoOK, BorderLayout.CENTER);
      }
      framePrincipal.painelPropSolido.updateUI();
      framePrincipal.repaint();
    }

    /**
     * Unlike selecionaSolido, this does not call deselecionaSolidos; it only clears the property
     * panel. Each tree gets a quarter of this panel's height, so a 400-pixel panel gives two
     * 100-pixel trees.
     */
    public void seleciona2Solidos( SolidoPrimitivo solido1, SolidoPrimitivo solido2)
   {
      framePrincipal.painelPropSolido.removeAll();
      JPanel PainelArvores = new JPanel(new BorderLayout());
      JScrollPane PainelArvore1 = getTreePainel(solido1, arvoreElemento1);
      JScrollPane PainelArvore2 = getTreePainel(solido2, arvoreElemento2);
      Dimension panelSize = new Dimension
         ((int)PainelArvore1.getPreferredSize().getWidth(),
          (int)getSize().getHeight()/4);
      PainelArvore1.setPreferredSize(panelSize);
      PainelArvore2.setPreferredSize(panelSize);
      PainelArvores.add(PainelArvore1, BorderLayout.NORTH);
      PainelArvores.add(PainelArvore2, BorderLayout.SOUTH);
      add(PainelArvores , BorderLayout.NORTH);
      expandirArvore(arvoreElemento1);
      expandirArvore(arvoreElemento2);

      ((SolidoPrimitivo)arvoreElemento1.getModel().getRoot()).selecionar();
      ((SolidoPrimitivo)arvoreElemento2.getModel().getRoot()).selecionar();

      painelSolidoCSG.setValores(solido1, solido2);
      framePrincipal.painelPropSolido.add(painelSolidoCSG);
      framePrincipal.painelPropSolido.add(botaoOK);
      framePrincipal.repaint();
      // Tells deselecionaSolidos that the second tree's root must also be deselected.
      framePrincipal.solidosSelecionados = true;
      framePrincipal.painelPropSolido.setVisible(false);
   }

   /**
    * Roots are deselected only when this panel holds components, that is, after an earlier
    * selection laid out a tree. The flag must be read before it is reset to false at the end.
    */
   public void deselecionaSolidos(){
     if (getComponentCount() != 0)
     {
        ((SolidoPrimitivo)arvoreElemento1.getModel().getRoot()).desselecionar();
        if (framePrincipal.solidosSelecionados)
           ((SolidoPrimitivo)arvoreElemento2.getModel().getRoot()).desselecionar();
    }
     removeAll();
     framePrincipal.painelArvore.removeAll();
     framePrincipal.painelPropSolido.removeAll();
     framePrincipal.repaint();
     framePrincipal.solidosSelecionados = false;
   }

   public void actionPerformed(ActionEvent e)
   {
     // Events from any other source are ignored.
     if (e.getSource() == botaoOK) aplicaMudanca();
   }



  /**
  * Metodo onde e instanciado um novo solido de acordo
  * com as mudanças feitas no painel de propriedades; ele substitui
  * o solido selecionado no Grafo de Cena Principal
  */
  private void aplicaMudanca()
  {
     GrafoCenaPrincipal grafoCenaPrincipal = framePrincipal.getSceneGraphManager();
     int[] linhasSelecionadas = arvoreElemento1.getSelectionRows();
     // A tree with no selected row gives null or an empty array, and nothing is changed.
     if (linhasSelecionadas == null || linhasSelecionadas.length == 0) return;
     // Saved because selecionaSolido rebuilds the tree and resets the selection to row 0; the same
     // row is selected again at the end.
     int row = linhasSelecionadas[0];
     arvoreElemento1.getModel().getRoot();
     SolidoPrimitivo novoSolido;
     // Every tree node must be a SolidoPrimitivo for this cast to work.
     SolidoPrimitivo solidoSelecionado = (SolidoPrimitivo)arvoreElemento1.getLastSelectedPathComponent();

     if (solidoSelecionado instanceof SolidoCilindro) {
            novoSolido = painelCilindro.getSolido2((SolidoCilindro)solidoSelecionado);
             novoSolido.setNome(painelCilindro.getNomeSolidoSelecionado());
      }
      else if (solidoSelecionado instanceof SolidoEsfera) {
         novoSolido = painelEsfera.getSolido2((SolidoEsfera)solidoSelecionado);
         novoSolido.setNome( painelEsfera.getNomeSolidoSelecionado());
      }
      else if (solidoSelecionado instanceof SolidoPrismaRet) {
         novoSolido = painelPrismaRet.getSolido2((SolidoPrismaRet)solidoSelecionado);
         novoSolido.setNome( painelPrismaRet.getNomeSolidoSelecionado());
      }
      else
      {
          novoSolido = painelCone.getSolido2((SolidoCone)solidoSelecionado);
          novoSolido.setNome( painelCone.getNomeSolidoSelecionado());
      }
      // The rebuilt solid keeps the old solid's location, and its axis takes the new solid's
      // transform.
      novoSolido.updateLocation(solidoSelecionado.getLocation());
      novoSolido.getAxis3D().setTransformaMatrix(novoSolido.getTransformaMatrix());

      // The scene's selected solids are removed before the replacement is added.
      grafoCenaPrincipal.removeSolidosSelecionados(true);
      grafoCenaPrincipal.adicionaSolidoCena(novoSolido);
      // Rebuilds the tree and the editor around the new solid.
      selecionaSolido(novoSolido);
      arvoreElemento1.setSelectionRow(row);
   }

  /**
   * Combines the two tree roots with the chosen operation code. DIFERENCA21 swaps the roots so the
   * second tree's root becomes the first operand; the code itself is passed on unchanged. Any
   * exception, including an empty result, shows the error dialog. The property panel is already
   * cleared by then.
   */
  public void aplicaOperacaoBooleana(int escolhido, boolean workpiece)
  {
     GrafoCenaPrincipal grafoCenaPrincipal = framePrincipal.getSceneGraphManager();
     framePrincipal.painelPropSolido.removeAll();
     String nomeOperacao = painelSolidoCSG.getCurrentName();
     SolidoCSG novoCSG;
     SolidoPrimitivo solido1, solido2;
     int operacao = escolhido;
     // A operacao 4 usa os operandos em ordem inversa
     if (escolhido == OperacaoBooleanasConstantes.DIFERENCA21)
     {
        solido1= (SolidoPrimitivo)arvoreElemento2.getModel().getRoot();
        solido2 = (SolidoPrimitivo)arvoreElemento1.getModel().getRoot();
        operacao = escolhido;
     }
     else
     {
        solido1= (SolidoPrimitivo)arvoreElemento1.getModel().getRoot();
        solido2 = (SolidoPrimitivo)arvoreElemento2.getModel().getRoot();
     }
     try
     {
        novoCSG = new SolidoCSG(nomeOperacao, operacao, solido1, solido2,workpiece);

        // The cast requires the CSG bounds to be a BoundingBox.
        BoundingBox bBox = (BoundingBox)(novoCSG.getBounds());
        Point3d inferior = new Point3d();
        Point3d superior = new Point3d();
        bBox.getLower(inferior);
        bBox.getUpper(superior);
        
        // The axis sits at the box's lower x and z and its upper y; a box from (0,0,0) to (2,3,4)
        // puts it at (0,3,0).
        Axis3D axis3D = new Axis3D(new Point3d(inferior.x,superior.y, inferior.z));
        novoCSG.setAxis3D(axis3D);
        // The result is added before the original selected operands are removed, and only then is
        // the panel cleared.
        grafoCenaPrincipal.adicionaSolidoCena(novoCSG);

        // Remover os solidos selecionados
        grafoCenaPrincipal.removeSolidosSelecionados(true);
        deselecionaSolidos();
     }catch(Exception e)
     {
       JOptionPane.showMessageDialog(framePrincipal,"Não existe sólido, pois o resultado da operação esta sem espaço preenchido","Erro na Operação Booleana", JOptionPane.ERROR_MESSAGE);
     }
  }


  /**
   * Builds the CSG of the two tree roots, adds solido3 at the offsets distanciaX, distanciaY and
   * distanciaZ, and combines it with that CSG using operation 3. Only the combined solid stays in the scene. The
   * three Double values must not be null because they are unboxed.
   */
  public void aplicaOperacaoBooleana2(GrafoCenaPrincipal grafoCenaPrincipal, int escolhido, SolidoPrimitivo solido3, Double distanciaX, Double distanciaY, Double distanciaZ)
  {
     framePrincipal.painelPropSolido.removeAll();
     String nomeOperacao = painelSolidoCSG.getCurrentName();
     SolidoCSG novoCSG;
     SolidoPrimitivo solido1, solido2;
     int operacao = escolhido;
     // A operacao 4 usa os operandos em ordem inversa
     if (escolhido == OperacaoBooleanasConstantes.DIFERENCA21)
     {
        solido1= (SolidoPrimitivo)arvoreElemento2.getModel().getRoot();
        solido2 = (SolidoPrimitivo)arvoreElemento1.getModel().getRoot();
        operacao = escolhido;
     }
     else
     {
        solido1= (SolidoPrimitivo)arvoreElemento1.getModel().getRoot();
        solido2 = (SolidoPrimitivo)arvoreElemento2.getModel().getRoot();
     }
     try
     {
        // A chamada interna do metodo -- boolean workpiece -- foi fixado para false para interligar
        // os o CSG com outras primitivas ou ambos os CSGs
        novoCSG = new SolidoCSG(nomeOperacao, operacao, solido1, solido2,false);
        grafoCenaPrincipal.adicionaSolidoCena(novoCSG);
        grafoCenaPrincipal.removeSolidosSelecionados(true);
        deselecionaSolidos();
        // solido3 is placed at the given offsets before it is used as an operand.
        grafoCenaPrincipal.adicionaSolidoCena(solido3,distanciaX.doubleValue(),distanciaY.doubleValue(),distanciaZ.doubleValue());
        // solido3 is the first operand and the intermediate CSG is the second.
        grafoCenaPrincipal.adicionaSolidoCena(new SolidoCSG("ArredAresta", OperacaoBooleanasConstantes.DIFERENCA12, solido3,novoCSG,false));
        // The two operands leave the scene only after the combined solid has been built from them
        // and added.
        grafoCenaPrincipal.removeSolido(solido3);
        grafoCenaPrincipal.removeSolido(novoCSG);
     }catch(Exception e)
     {
       JOptionPane.showMessageDialog(framePrincipal,
                "Não existe sólido, pois o resultado da operação esta sem espaço preenchido",
                "Erro na Operação Booleana", JOptionPane.ERROR_MESSAGE);
     }
  }

   /**
    * getRowCount is checked again on every pass, and expanding a row adds its children as new
    * rows, so nested nodes are reached in the same loop. For example, a root with two children
    * starts with 1 row, has 3 after the root is expanded, and the children are then expanded in
    * turn.
    */
   private void expandirArvore(JTree tree)
   {
      for (int i = 0; i < tree.getRowCount(); i++)
         tree.expandPath(tree.getPathForRow(i));
   }

   /**
    * Each call replaces the tree's model with one rooted at the solid, selects the root row,
    * allows only one selected node and wraps the tree in a new scroll pane.
    */
   private JScrollPane getTreePainel(SolidoPrimitivo solido, JTree arvore)
   {
      arvore.setModel(new ModeloTree(solido));
      arvore.setSelectionRow(0);
      arvore.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
      JScrollPane scrollTreePanel = new JScrollPane(arvore);
      return scrollTreePanel;
   }

  /**
   * Returns the first tree's root, whichever node is highlighted in the tree.
   */
  public SolidoPrimitivo getSelectedSolid()
   {
       return (SolidoPrimitivo)(arvoreElemento1.getModel().getRoot());
   }


  /**
   * Works only when the first tree's root is a SolidoCSG; otherwise the cast throws
   * ClassCastException.
   */
  public SolidoCSG getSelectedSolidCSG()
   {
      return (SolidoCSG)(arvoreElemento1.getModel().getRoot());
   }

}
