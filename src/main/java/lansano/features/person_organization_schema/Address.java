/*
 * Postal and contact address in the person and organization schema, made of twelve optional text
 * fields. The constructors store the values and tag the object with PERSON_ORGANIZATION_SCHEMA.
 * toXML checks that at least one field is set, then writes an Address element with one child per
 * non-null field, in the order the fields appear in the constructor. The getters and setters read
 * and replace single fields.
 */
package lansano.features.person_organization_schema;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;

public class Address extends AbstractFeatureSemHeranca {

    /**
     * Each of these twelve fields may be null, and a null field is left out of the XML. An empty
     * string still counts as set and is written.
     */
    private String internalLocation;

    private String streetNumber;

    private String street;

    private String postalBox;

    private String town;

    private String region;

    private String postalCode;

    private String country;

    private String facsimileNumber;

    private String telephoneNumber;

    private String eletronicMailAddress;

    private String telexNumber;

    // Construtor padrão gera somente ID e contadores de uso padrão
    public Address() {
        // Uses the literal type name as the XML id and passes true as controleAnexos.
        this("Address", true);
    }

    // Construtor geral que gera somente ID e contadores de uso
    public Address(String ID, boolean controleAnexos) {
        // Sets every field to null, so toXML on this object throws until at least one setter has
        // been called.
        this(ID, controleAnexos, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    // Construtor concreto geral
    public Address(String ID, boolean controleAnexos, String internalLocation, String streetNumber, String street, String postalBox,
            String town, String region, String postalCode, String country, String facsimileNumber, String telephoneNumber,
            String eletronicMailAddress, String telexNumber) {
        // ID and controleAnexos go to AbstractFeatureSemHeranca before any field is stored.
        super(ID, controleAnexos);
        this.internalLocation = internalLocation;
        this.streetNumber = streetNumber;
        this.street = street;
        this.postalBox = postalBox;
        this.town = town;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.facsimileNumber = facsimileNumber;
        this.telephoneNumber = telephoneNumber;
        this.eletronicMailAddress = eletronicMailAddress;
        this.telexNumber = telexNumber;

        // Every constructor path ends in this constructor, so each Address carries
        // PERSON_ORGANIZATION_SCHEMA.
        this.setSchema(SchemaEnum.PERSON_ORGANIZATION_SCHEMA);
    }

    // Gera a marcação XML
    @Override
    public String toXML() throws IllegalFeatureMarkupException {
        // Throws IllegalFeatureMarkupException only when all twelve fields are null. A single
        // non-null field, even an empty string, is enough to pass the check.
        if (postalBox == null && postalCode == null && country == null && eletronicMailAddress == null && facsimileNumber == null
                && internalLocation == null && region == null && street == null && streetNumber == null && telephoneNumber == null
                && telexNumber == null && town == null) {
            throw new IllegalFeatureMarkupException("A organização/indivíduo deve ter pelo menos algum dado de contato de "
                    + "endereço não nulo");
        }

        // The capacity of 200 is only a sizing hint, and the builder grows as needed.
        StringBuilder sb = new StringBuilder(200);
        sb.append("<Address id=\"" + getIdXml() + "\">\n");
        // Every block below follows one pattern: the field's value goes inside Label and string,
        // wrapped in an element named after the field. For example, with only town set to X, the
        // output is the Address opening tag, then Address.town holding Label and string with X on
        // its own line, then the closing tags.
        if (internalLocation != null) {
            sb.append("<Address.internal_location>\n");
            sb.append("<Label><string>\n");
            // The value is preceded and followed by a newline inside string, so the text content
            // of that element includes those line breaks around the value.
            sb.append(internalLocation + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.internal_location>\n");
        }
        if (streetNumber != null) {
            sb.append("<Address.street_number>\n");
            sb.append("<Label><string>\n");
            sb.append(streetNumber + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.street_number>\n");
        }
        if (street != null) {
            sb.append("<Address.street>\n");
            sb.append("<Label><string>\n");
            sb.append(street + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.street>\n");
        }
        if (postalBox != null) {
            sb.append("<Address.postal_box>\n");
            sb.append("<Label><string>\n");
            sb.append(postalBox + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.postal_box>\n");
        }
        if (town != null) {
            sb.append("<Address.town>\n");
            sb.append("<Label><string>\n");
            sb.append(town + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.town>\n");
        }
        if (region != null) {
            sb.append("<Address.region>\n");
            sb.append("<Label><string>\n");
            sb.append(region + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.region>\n");
        }
        if (postalCode != null) {
            sb.append("<Address.postal_code>\n");
            sb.append("<Label><string>\n");
            sb.append(postalCode + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.postal_code>\n");
        }
        if (country != null) {
            sb.append("<Address.country>\n");
            sb.append("<Label><string>\n");
            sb.append(country + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.country>\n");
        }
        if (facsimileNumber != null) {
            sb.append("<Address.facsimile_number>\n");
            sb.append("<Label><string>\n");
            sb.append(facsimileNumber + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.facsimile_number>\n");
        }
        if (telephoneNumber != null) {
            sb.append("<Address.telephone_number>\n");
            sb.append("<Label><string>\n");
            sb.append(telephoneNumber + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.telephone_number>\n");
        }
        if (eletronicMailAddress != null) {
            sb.append("<Address.eletronic_mail_address>\n");
            sb.append("<Label><string>\n");
            sb.append(eletronicMailAddress + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.eletronic_mail_address>\n");
        }
        if (telexNumber != null) {
            sb.append("<Address.telex_number>\n");
            sb.append("<Label><string>\n");
            sb.append(telexNumber + "\n");
            sb.append("</string></Label>\n");
            sb.append("</Address.telex_number>\n");
        }
        // The closing tag always follows at least one child element, because the check at the top
        // rejects an address with no fields.
        sb.append("</Address>\n");
        return sb.toString();
    }

    /**
     * Getters return the stored string as is, null included.
     */
    public String getInternalLocation() {
        return internalLocation;
    }

    /**
     * Setting a field to null drops its element from the next toXML output, and clearing all
     * twelve fields makes toXML throw.
     */
    public void setInternalLocation(String internalLocation) {
        this.internalLocation = internalLocation;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostalBox() {
        return postalBox;
    }

    public void setPostalBox(String postal_box) {
        this.postalBox = postal_box;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFacsimileNumber() {
        return facsimileNumber;
    }

    public void setFacsimileNumber(String facsimileNumber) {
        this.facsimileNumber = facsimileNumber;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getEletronicMailAddress() {
        return eletronicMailAddress;
    }

    public void setEletronicMailAddress(String eletronicMailAddress) {
        this.eletronicMailAddress = eletronicMailAddress;
    }

    /**
     * setTelephone_number is the only setter for telephoneNumber; there is no setTelephoneNumber.
     */
    public void setTelephone_number(String telephone_number) {
        this.telephoneNumber = telephone_number;
    }

    public String getTelexNumber() {
        return telexNumber;
    }

    public void setTelexNumber(String telexNumber) {
        this.telexNumber = telexNumber;
    }
}
