/*
 * Edits the Address held by a PersonAndAddress. mostraGUI builds the twelve text fields, fills
 * them from any existing address and lays them out. actionPerformed, wired to the OK button,
 * writes the trimmed text back. At least one field must be non-blank; otherwise a dialog asks for
 * one and the frame stays open. Setting a new PersonAndAddress runs mostraGUI again.
 */
package lansano.features.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import lansano.features.machining_schema.PersonAndAddress;
import lansano.features.person_organization_schema.Address;

public class PersonAndAddressGUI extends JFrame implements ActionListener {

	/**
	 * mostraGUI reads this object, and a null here leaves every field empty; actionPerformed
	 * writes to it.
	 */
	private PersonAndAddress personAndAddress;
	
	/**
	 * The declaration order of these fields differs from their on-screen order, which the add
	 * calls in mostraGUI decide.
	 */
	private JTextField internalLocationTextField;
	private JTextField streetNumberTextField;
	private JTextField streetTextField;
	private JTextField postalBoxTextField;
	private JTextField townTextField;
	private JTextField regionTextField;
	private JTextField postalCodeTextField;
	private JTextField countryTextField;
	private JTextField facsimileNumberTextField;
	private JTextField telephoneNumberTextField;
	private JTextField eletronicMailAddressTextField;
	private JTextField telexNumberTextField;
	
	/**
	 * The frame itself listens to this button.
	 */
	private JButton okButton;


	/**
	 * Construtor
	 * @param personAndAddress contem a instancia do sistema ao qual o endereço estara localizado
	 */
	public PersonAndAddressGUI(PersonAndAddress personAndAddress){
		super("Pessoa e endereço");
		// The field must be assigned before mostraGUI runs, because mostraGUI reads it to prefill
		// the text fields.
		this.personAndAddress = personAndAddress;
		mostraGUI();
	}

	private void mostraGUI(){
		// The person panel gets only its border and no fields.
		JPanel personContentPane = new JPanel();
		// Twelve rows of two columns give one label and text field pair per address attribute.
		JPanel addressContentPane = new JPanel(new GridLayout(12,2));
		
		personContentPane.setBorder(BorderFactory.createCompoundBorder(
				new TitledBorder("Pessoa"),
				new EmptyBorder(10, 10, 10, 10)));
		
		addressContentPane.setBorder(BorderFactory.createCompoundBorder(
				new TitledBorder("Endereço"),
				new EmptyBorder(10, 10, 10, 10)));
		
		//Construir campos de texto
		internalLocationTextField = new JTextField();
		streetNumberTextField = new JTextField();
		streetTextField = new JTextField();
		postalBoxTextField = new JTextField();
		townTextField = new JTextField();
		regionTextField = new JTextField();
		postalCodeTextField = new JTextField();
		countryTextField = new JTextField();
		facsimileNumberTextField = new JTextField();
		telephoneNumberTextField = new JTextField();
		eletronicMailAddressTextField = new JTextField();
		telexNumberTextField = new JTextField();
		
		//Setar textos no GUI
		Address address = null;
		// Both the PersonAndAddress and its Address may be null, and any null attribute is shown
		// as empty text.
		if(personAndAddress != null)
			address = personAndAddress.getItsAddress();
		if(address != null){
			internalLocationTextField.setText(address.getInternalLocation() == null ? "" : address.getInternalLocation());
			streetNumberTextField.setText(address.getStreetNumber() == null ? "" : address.getStreetNumber());
			streetTextField.setText(address.getStreet() == null ? "" : address.getStreet());
			postalBoxTextField.setText(address.getPostalBox() == null ? "" : address.getPostalBox());
			townTextField.setText(address.getTown() == null ? "" : address.getTown());
			regionTextField.setText(address.getRegion() == null ? "" : address.getRegion());
			postalCodeTextField.setText(address.getPostalCode() == null ? "" : address.getPostalCode());
			countryTextField.setText(address.getCountry() == null ? "" : address.getCountry());
			facsimileNumberTextField.setText(address.getFacsimileNumber() == null ? "" : address.getFacsimileNumber());
			telephoneNumberTextField.setText(address.getTelephoneNumber() == null ? "" : address.getTelephoneNumber());
			eletronicMailAddressTextField.setText(address.getEletronicMailAddress() == null ? "" : address.getEletronicMailAddress());
			telexNumberTextField.setText(address.getTelexNumber() == null ? "" : address.getTelexNumber());
		}
		
		okButton = new JButton("OK");
		okButton.addActionListener(this);
		
		//Adicionar no JPanels
		addressContentPane.add(new JLabel("Localização interna"));
		addressContentPane.add(internalLocationTextField);
		addressContentPane.add(new JLabel("Caixa Postal"));
		addressContentPane.add(postalBoxTextField);
		addressContentPane.add(new JLabel("CEP"));
		addressContentPane.add(postalCodeTextField);
		addressContentPane.add(new JLabel("País"));
		addressContentPane.add(countryTextField);
		addressContentPane.add(new JLabel("E-mail"));
		addressContentPane.add(eletronicMailAddressTextField);
		addressContentPane.add(new JLabel("Número do fac-símile"));
		addressContentPane.add(facsimileNumberTextField);
		addressContentPane.add(new JLabel("Região"));
		addressContentPane.add(regionTextField);
		addressContentPane.add(new JLabel("Número da rua"));
		addressContentPane.add(streetNumberTextField);
		addressContentPane.add(new JLabel("Rua"));
		addressContentPane.add(streetTextField);
		addressContentPane.add(new JLabel("Número do telefone"));
		addressContentPane.add(telephoneNumberTextField);
		addressContentPane.add(new JLabel("Número do telex"));
		addressContentPane.add(telexNumberTextField);
		addressContentPane.add(new JLabel("Cidade"));
		addressContentPane.add(townTextField);
		
		//Juntar JPanels em um outro JPanel
		JPanel centerPanel = new JPanel(new GridLayout(2,1));
		centerPanel.add(personContentPane);
		centerPanel.add(addressContentPane);
		
		// The content pane of a JFrame uses BorderLayout, so an add without a constraint places
		// the panel in the centre.
		getContentPane().add(centerPanel);
		getContentPane().add(okButton,BorderLayout.SOUTH);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {

		// A field counts as blank when it is empty after trim, so whitespace-only input is treated
		// as blank. The address is refused only when all twelve fields are blank.
		if(internalLocationTextField.getText().trim().equals("") && streetTextField.getText().trim().equals("") && streetNumberTextField.getText().trim().equals("") 
		&& postalBoxTextField.getText().trim().equals("") && townTextField.getText().trim().equals("") && regionTextField.getText().trim().equals("") 
		&& postalCodeTextField.getText().trim().equals("") && countryTextField.getText().trim().equals("") && 
		   facsimileNumberTextField.getText().trim().equals("") && 
		   telephoneNumberTextField.getText().trim().equals("") && 
		   eletronicMailAddressTextField.getText().trim().equals("") && 
		   telexNumberTextField.getText().trim().equals("")){
			JOptionPane.showMessageDialog(null, "Para o endereço ser válido um doscampos devem estar preenchidos");
		}
		else{
			// The Address returned here is modified in place. Fields left blank are stored as
			// empty strings, not as null.
			// A missing Address is created here and attached to the PersonAndAddress below.
			Address address = personAndAddress.getItsAddress();
			if(address == null)
				address = new Address();
			address.setInternalLocation(internalLocationTextField.getText().trim());
			address.setStreet(streetTextField.getText().trim());
			address.setStreetNumber(streetNumberTextField.getText().trim());
			address.setPostalBox(postalBoxTextField.getText().trim());
			address.setTown(townTextField.getText().trim());
			address.setRegion(regionTextField.getText().trim());
			address.setPostalCode(postalCodeTextField.getText().trim());
			address.setCountry(countryTextField.getText().trim());
			address.setFacsimileNumber(facsimileNumberTextField.getText().trim());
			address.setTelephone_number(telephoneNumberTextField.getText().trim());
			address.setEletronicMailAddress(eletronicMailAddressTextField.getText().trim());
			address.setTelexNumber(telexNumberTextField.getText().trim());
			// Assigning the address back attaches a newly created Address; this branch is the only
			// place the frame closes itself.
			personAndAddress.setItsAddress(address);
			this.dispose();
		}

	}

	public PersonAndAddress getPersonAndAddress() {
		return personAndAddress;
	}

	/**
	 * Replaces the target and calls mostraGUI again, which creates new text fields and adds a new
	 * centre panel and OK button to the content pane.
	 */
	public void setPersonAndAddress(PersonAndAddress personAndAddress) {
		this.personAndAddress = personAndAddress;
		mostraGUI();
	}	

}
