package lansano.features.geometry_schema;

import lansano.features.Select;

/**
 * Select para designar uma curva, uma superficie ou uma curva
 * definida sobre uma superficie
 */
public interface PCurveOrSurface extends Select {
}
