/*
 * Panel that collects a material's standard identifier, its material identifier, and free-form
 * name=value properties. The properties are kept in a Hashtable and shown through a read-only
 * JTable whose inner model reads the map's live key and value views. getMaterial builds a new
 * Material from both fields plus one DescriptiveParameter per map entry. temErros requires both
 * identifiers to be non-blank and stores the error text for getMessage.
 */
package lansano.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import lansano.features.machining_schema.DescriptiveParameter;
import lansano.features.machining_schema.Material;

public class MaterialGUI extends JPanel implements ErrorVerifiable {

	private static final long serialVersionUID = 1L;

	/**
	 * Replaced by a fresh Material on every getMaterial call.
	 */
	private Material material;

	private final JTextField standardIdentifierTextField,
			materialIdentifierTextField;

	private final JButton addPropertyButton;

	private final JTable propertyParameterTable;

	/**
	 * Maps property name to value. Entering an existing name replaces its value, and iteration
	 * order follows the Hashtable, not insertion order.
	 */
	private Hashtable<String, String> parameterTable;

	/**
	 * Null until temErros first finds an error.
	 */
	private String message;

	public MaterialGUI() {
		parameterTable = new Hashtable<String, String>();
		setLayout(new BorderLayout(5, 5));

		final JPanel northPanel = new JPanel(new GridLayout(2, 2));
		northPanel.setBorder(new TitledBorder("Propriedades do material"));

		final JLabel standardIdentifierLabel = new JLabel("Identificador padrão");
		northPanel.add(standardIdentifierLabel);

		standardIdentifierTextField = new JTextField();
		standardIdentifierTextField
				.setToolTipText("Entre com o padrão usado para identificar o material");
		northPanel.add(standardIdentifierTextField);

		final JLabel materialIdentifierLabel = new JLabel(
				"Identificador do material");
		northPanel.add(materialIdentifierLabel);

		materialIdentifierTextField = new JTextField();
		materialIdentifierTextField
				.setToolTipText("Digite o nome que identifica o material");
		northPanel.add(materialIdentifierTextField);

		final JPanel centerPanel = new JPanel(new GridLayout(2, 1));
		centerPanel.setBorder(new TitledBorder(
				"Parâmetros e suas Propriedades"));

		addPropertyButton = new JButton("Adicionar propriedade");

		addPropertyButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				String resposta = JOptionPane
						.showInputDialog("Digite a propriedade e o valor na forma:\nx=y\nonde x é o nome da propriedade e y é o valor");
				// showInputDialog returns null when the prompt is cancelled or closed, so nothing
				// is added.
				if (resposta == null) {
					return;
				}
				// Accepts only text that contains '=' where, after trimming, the '=' is neither
				// the first nor the last character. For example, "=5" and "dureza=" are rejected
				// and "dureza = 200" is accepted.
				if (resposta.contains("=")
						&& resposta.trim().indexOf('=') != 0
						&& resposta.trim().indexOf('=') != resposta.trim()
								.length() - 1) {

					// Differing first and last positions mean more than one '=', so "a=b=c" is
					// refused.
					if (resposta.trim().indexOf('=') != resposta.trim()
							.lastIndexOf('=')) {
						JOptionPane
								.showMessageDialog(
										null,
										"O nome da propriedade ou o seu valor não pode ter sinal de =");
					} else {
						// Splits at the first '=' of the untrimmed text and trims both sides, so
						// "dureza = 200" stores key "dureza" with value "200".
						parameterTable.put(resposta.substring(0,
								resposta.indexOf('=')).trim(), resposta
								.substring(resposta.indexOf('=') + 1,
										resposta.length()).trim());

					}

				} else {
					JOptionPane.showMessageDialog(null,
							"Siga rigorosamente o padrão");
				}

				if (parameterTable.isEmpty()) {
					System.out.println("xis");
				}

				// The model notifies no listeners, so the new entry appears only when the table is
				// redrawn.
				repaint();

			}

		});
		centerPanel.add(addPropertyButton);

		propertyParameterTable = new JTable(new ParameterModel());
		centerPanel.add(propertyParameterTable);

		add(northPanel, BorderLayout.NORTH);
		add(centerPanel);
	}

	public Material getMaterial() {
		material = new Material();

		String standardIdentifier = standardIdentifierTextField.getText();
		String materialIdentifier = materialIdentifierTextField.getText();

		material.setStandardIdentifier(standardIdentifier);
		material.setMaterialIdentifier(materialIdentifier);

		for (Map.Entry<String, String> entry : parameterTable.entrySet()) {

			DescriptiveParameter descriptiveParameter = new DescriptiveParameter();

			descriptiveParameter.setParameterName(entry.getKey());
			descriptiveParameter.setDescriptiveString(entry.getValue());

			material.addParameter(descriptiveParameter);

		}

		return material;

	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public boolean temErros() {
		StringBuilder builder = new StringBuilder();

		// Whitespace-only input counts as empty; each missing field adds its own line to the
		// message.
		if (standardIdentifierTextField.getText().trim().equals("")) {
			builder.append("O campo identificador padrão é obrigatório\n");
		}

		if (materialIdentifierTextField.getText().trim().equals("")) {
			builder.append("O campo identificador do material é obrigatório\n");
		}

		if (builder.length() != 0) {
			message = builder.toString();
			return true;
		}

		return false;
	}

	/**
	 * Table model over parameterTable that reads the map's key and value views directly, so
	 * entries added by the button show up without copying. Row i pairs the i-th element of
	 * keys.toArray() with the i-th of values.toArray(), which relies on both views iterating the
	 * map in the same order.
	 */
	class ParameterModel implements TableModel {

		Set<String> keys;

		Collection<String> values;

		ParameterModel() {
			keys = parameterTable.keySet();
			values = parameterTable.values();
		}

		@Override
		public void setValueAt(Object value, int rowIndex, int columnIndex) {
			if (columnIndex == 0) {
				Object valor = getValueAt(rowIndex, 1);
				Object oldKey = getValueAt(rowIndex, 0);
				parameterTable.remove(oldKey);
				parameterTable.put(value.toString(), valor.toString());
			} else if (columnIndex == 1) {
				Object object = getValueAt(rowIndex, 0);
				parameterTable.put(object.toString(), value.toString());
			}

		}

		@Override
		public void removeTableModelListener(TableModelListener l) {

		}

		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			// Every cell is read-only; entries can only be added through the button.
			return false;
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			if (columnIndex == 0) {
				// Each cell read converts the whole view to an array, and a row index at or beyond
				// the map size throws ArrayIndexOutOfBoundsException.
				return keys.toArray()[rowIndex];
			} else if (columnIndex == 1) {
				return values.toArray()[rowIndex];
			}

			return null;
		}

		@Override
		public int getRowCount() {
			// The row count is the number of map entries.
			return values.size();
		}

		@Override
		public String getColumnName(int columnIndex) {
			if (columnIndex == 0) {
				return "propriedade";
			} else if (columnIndex == 1) {
				return "valor";
			}

			return null;
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public Class<?> getColumnClass(int columnIndex) {
			return String.class;
		}

		@Override
		public void addTableModelListener(TableModelListener l) {

		}

	}

}
