/*
 * Models a material as a standard identifier, a material identifier and a list of property
 * parameters, and renders it as XML. toXML writes the two identifiers as labels. For each property
 * parameter it writes only a reference element inline and hands that parameter's full markup,
 * keyed by its id, to MarcacaoISO1030328.appendXML. addParameter, getMaterialProperty and toXML
 * all work on the list the constructor stored, so the order of additions is the order in which
 * references are written.
 */
package lansano.features.machining_schema;

import java.util.ArrayList;
import java.util.List;

import lansano.features.AbstractFeatureSemHeranca;
import lansano.features.IllegalFeatureMarkupException;
import lansano.features.SchemaEnum;
import lansano.serializacao.MarcacaoISO1030328;
import lansano.utils.XMLUtils;

public class Material extends AbstractFeatureSemHeranca
{
    private String standardIdentifier;
    private String materialIdentifier;
    /**
     * Kept in insertion order. It must be non-null when addParameter or toXML runs; the full
     * constructor ensures this, but setMaterialProperty accepts whatever it is given.
     */
    private List<PropertyParameter> materialProperty;
    
    public Material() 
    {
        this("Material", true);
    }
    public Material(String idXml, boolean anexoContagem) 
    {
        this(idXml, anexoContagem, null, null, null);
    }
    public Material(String idXml, boolean anexoContagem, String standardIdentifier, String materialIdentifier, List<PropertyParameter> materialProperty) 
    { 
        super(idXml, anexoContagem);
        this.standardIdentifier = standardIdentifier;
        this.materialIdentifier = materialIdentifier;
        // A caller's list is stored as is, not copied, so later changes to it show in the output.
        // A null list is replaced with an empty list of initial capacity 3.
        this.materialProperty = (materialProperty == null) ? new ArrayList<PropertyParameter>(3) : materialProperty;
        setSchema(SchemaEnum.MACHINING_SCHEMA);
    }

    public String toXML() throws IllegalFeatureMarkupException 
    {
        StringBuilder builder = new StringBuilder(50);
        builder.append("<Material id=\"" + getIdXml() + "\">\n");
        builder.append("<Material.standard_identifier>\n");
        builder.append("<Label><string>" + XMLUtils.escapeXml(standardIdentifier) + "</string></Label>\n");
        builder.append("</Material.standard_identifier>\n");
        builder.append("<Material.material_identifier>\n");
        builder.append("<Label><string>" + XMLUtils.escapeXml(materialIdentifier) + "</string></Label>\n");
        builder.append("</Material.material_identifier>\n");
        builder.append("<Material.material_property>\n");
        builder.append("<set-of-Property_parameter>\n");
        for(PropertyParameter propertyParameter : materialProperty)
        {
            builder.append("<Property_parameter-ref refid=\"" + propertyParameter.getIdXml() + "\" />\n");
            // Passes null as the child markup; NumericParameter ignores this argument and supplies
            // its own body to its parent.
            MarcacaoISO1030328.appendXML(propertyParameter.toXML(null), propertyParameter.getIdXml());
        }
        builder.append("</set-of-Property_parameter>\n");
        builder.append("</Material.material_property>\n");
        builder.append("</Material>\n");
        return builder.toString();
    }
    public void addParameter(PropertyParameter parameter)
    {
        materialProperty.add(parameter);
    }
    public String getStandardIdentifier() { return standardIdentifier; }
    public String getMaterialIdentifier() { return materialIdentifier; }
    public List<PropertyParameter> getMaterialProperty() { return materialProperty; }
    public void setStandardIdentifier(String standardIdentifier) { this.standardIdentifier = standardIdentifier; }
    public void setMaterialIdentifier(String materialIdentifier) { this.materialIdentifier = materialIdentifier; }
    public void setMaterialProperty(List<PropertyParameter> materialProperty) { this.materialProperty = materialProperty; }
}
