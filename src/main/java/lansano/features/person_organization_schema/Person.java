/*
 * Person record in the person and organization schema, made of an identifier, optional first and
 * last names, and optional lists of middle names and of prefix and suffix titles. The constructors
 * store the values and set PERSON_ORGANIZATION_SCHEMA. toXML writes a Person element whose id
 * attribute is idXml and whose Person.id child holds the separate id field.
 */
package lansano.features.person_organization_schema;

import java.util.List;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;

public class Person extends AbstractFeatureSemHeranca {

    /**
     * Distinct from idXml: this is the value written inside Person.id, while idXml goes into the
     * Person element's id attribute.
     */
    private String id;

    private String lastName;

    private String firstName;

    private List<String> middleName;

    private List<String> prefixTitles;

    private List<String> suffixTitles;

    // Construtor padrão gera somente ID e contadores de uso padrão
    public Person() {
        this("Person", true);
    }

    // Construtor geral que gera somente ID e contadores de uso
    public Person(String ID, boolean controleAnexos) {
        // All six fields start null. toXML then writes only Person.id, and because id is
        // concatenated into the string, a null id appears as the text null.
        this(ID, controleAnexos, null, null, null, null, null, null);
    }

    // Construtor concreto geral
    public Person(String ID, boolean controleAnexos, String id, String last_name, String first_name, List<String> middle_name,
            List<String> prefix_titles, List<String> suffix_titles) {
        // The lists are stored by reference, so later changes to a caller's list show up in the
        // next toXML output.
        super(ID, controleAnexos);

        this.id = id;
        this.lastName = last_name;
        this.firstName = first_name;
        this.middleName = middle_name;
        this.prefixTitles = prefix_titles;
        this.suffixTitles = suffix_titles;
        this.setSchema(SchemaEnum.PERSON_ORGANIZATION_SCHEMA);
    }

    // Gera a marcação XML
    @Override
    public String toXML() throws IllegalFeatureMarkupException {
        StringBuilder sb = new StringBuilder(250);
        sb.append("<Person id=\"" + idXml + "\">\n");
        // Person.id is written unconditionally, unlike the other fields, which are skipped when
        // null.
        sb.append("<Person.id>\n");
        sb.append("<Identifier><string>" + id + "</string></Identifier>\n");
        sb.append("</Person.id>\n");
        if (lastName != null) {
            sb.append("<Person.last_name>\n");
            sb.append("<Label><string>" + lastName + "</string></Label>\n");
            sb.append("</Person.last_name>\n");
        }
        if (firstName != null) {
            sb.append("<Person.first_name>\n");
            sb.append("<Label><string>" + firstName + "</string></Label>\n");
            sb.append("</Person.first_name>\n");
        }
        // A null list leaves the element out, while an empty list still writes Person.middle_name
        // around an empty list-of-string. Entries are written back to back without line breaks, so
        // a list of A and B gives two string elements on one line, A first and then B.
        if (middleName != null) {
            sb.append("<Person.middle_name>\n");
            sb.append("<list-of-string>\n");
            // A null entry inside the list is written as the text null.
            for (String name : middleName) {
                sb.append("<string>" + name + "</string>");
            }
            sb.append("</list-of-string>\n");
            sb.append("</Person.middle_name>\n");
        }
        // Prefix and suffix titles follow the same pattern as middle names.
        if (prefixTitles != null) {
            sb.append("<Person.prefix_titles>\n");
            sb.append("<list-of-string>\n");
            for (String title : prefixTitles) {
                sb.append("<string>" + title + "</string>");
            }
            sb.append("</list-of-string>\n");
            sb.append("</Person.prefix_titles>\n");
        }
        if (suffixTitles != null) {
            sb.append("<Person.suffix_titles>\n");
            sb.append("<list-of-string>\n");
            for (String title : suffixTitles) {
                sb.append("<string>" + title + "</string>");
            }
            sb.append("</list-of-string>\n");
            sb.append("</Person.suffix_titles>\n");
        }
        sb.append("</Person>\n");
        return sb.toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * The list getters return the stored list itself, not a copy, so changes made through it
     * affect this object.
     */
    public List<String> getMiddleName() {
        return middleName;
    }

    public void setMiddleName(List<String> middleName) {
        this.middleName = middleName;
    }

    public List<String> getPrefixTitles() {
        return prefixTitles;
    }

    public void setPrefixTitles(List<String> prefixTitles) {
        this.prefixTitles = prefixTitles;
    }

    public List<String> getSuffixTitles() {
        return suffixTitles;
    }

    public void setSuffixTitles(List<String> suffixTitles) {
        this.suffixTitles = suffixTitles;
    }
}
