package lansano.features.geometry_schema;

import lansano.features.Select;

/**
 * Select que define os tipos de curva em uma superficie
 */
public interface CurveOnSurface extends Select {

}
