/*
 * Holds one string constant per entity name for manufacturing data: projects and workpieces,
 * machining and turning features, profiles and paths, tools, NC program structure and expressions,
 * operations, strategies and technology settings. Each field is a public static final String set
 * from a literal, so Java treats it as a compile-time constant and copies its value into every
 * class that uses it. A changed value therefore reaches those classes only when they are
 * recompiled. The class has no methods and no instance state, so no call order applies, and
 * matching text with String.equals needs the exact spelling and capitalisation.
 */
package lansano.features;

/**
 * Has only static fields and declares no constructor, so the implicit public one exists but an
 * instance carries no data; read the fields through the class name. Because the fields are
 * constant variables, they may also serve as case labels in a switch on a String.
 */
public class FeatureConstants {
	/**
	 * ExpressData and the three tolerance forms that follow it: a toleranced length measure, a
	 * plus-minus value, and limits and fits.
	 */
	public static final String EXPRESS_DATA = "ExpressData";
	public static final String TOLERANCED_LENGTH_MEASURE = "TolerancedLengthMeasure";
	public static final String PLUS_MINUS_VALUE = "PlusMinusValue";
	public static final String LIMITS_AND_FITS = "LimitsAndFits";
	/**
	 * Project-level entries cover the project, the person-and-address record, the workpiece and
	 * its material. The workpiece value is spelled Workingpiece and personAndAddress begins in
	 * lower case, so equals matches only those exact forms.
	 */
	public static final String PROJECT = "Project";
	public static final String PERSON_AND_ADDRESS = "personAndAddress";
	public static final String WORKPIECE = "Workingpiece";
	public static final String MATERIAL = "Material";
	/**
	 * Property, descriptive and numeric parameter kinds. The general kind comes first and its
	 * variants follow it, the layout most groups below also use.
	 */
	public static final String PROPERTY_PARAMETER = "PropertyParameter";
	public static final String DESCRIPTIVE_PARAMETER = "DescriptiveParameter";
	public static final String NUMERIC_PARAMETER = "NumericParameter";
	/**
	 * ManufacturingFeature is the general feature entry, followed by the region family: a region
	 * and its projection, surface-list and topological forms.
	 */
	public static final String MANUFACTURING_FEATURE = "ManufacturingFeature";
	public static final String REGION = "Region";
	public static final String REGION_PROJECTION = "RegionProjection";
	public static final String REGION_SURFACE_LIST = "RegionSurfaceList";
	public static final String TOPOLOGICAL_REGION = "TopologicalRegion";
	/**
	 * The 2.5D entries start here with two general kinds, followed by planar face, pockets, slots,
	 * steps, profile features and round holes, in that order.
	 */
	public static final String TWO5D_MANUFACTURING_FEATURE = "Two5dManufacturingFeature";
	public static final String MACHINING_FEATURE = "MachiningFeature";
	public static final String PLANAR_FACE = "PlanarFace";
	/**
	 * Pocket has closed and open forms, followed by five bottom-condition values;
	 * pocketBottomCondition is the general one and begins in lower case, while its four specific
	 * forms begin in capitals.
	 */
	public static final String POCKET = "Pocket";
	public static final String CLOSED_POCKET = "ClosedPocket";
	public static final String OPEN_POCKET = "OpenPocket";
	public static final String POCKET_BOTTOM_CONDITION = "pocketBottomCondition";
	public static final String THROUGH_POCKET_BOTTOM_CONDITION = "ThroughPocketBottomCondition";
	public static final String PLANAR_POCKET_BOTTOM_CONDITION = "PlanarPocketBottomCondition";
	public static final String RADIUSED_POCKET_BOTTOM_CONDITION = "RadiusedPocketBottomCondition";
	public static final String GENERAL_POCKET_BOTTOM_CONDITION = "GeneralPocketBottomCondition";
	/**
	 * SlotEndType is the general end-type entry, and the five after it (woodruff, radiused, flat,
	 * loop and open) are its specific forms.
	 */
	public static final String SLOT = "Slot";
	public static final String SLOT_END_TYPE = "SlotEndType";
	public static final String WOODRUFF_SLOT_END_TYPE = "WoodruffSlotEndType";
	public static final String RADIUSED_SLOT_END_TYPE = "RadiusedSlotEndType";
	public static final String FLAT_SLOT_END_TYPE = "FlatSlotEndType";
	public static final String LOOP_SLOT_END_TYPE = "LoopSlotEndType";
	public static final String OPEN_SLOT_END_TYPE = "OpenSlotEndType";
	/**
	 * Step, then the profile-feature family: outside profile, shape profile, the profile floors,
	 * and the shaped-profile variants down to the rectangular closed one.
	 */
	public static final String STEP = "Step";
	public static final String PROFILE_FEATURE = "ProfileFeature";
	public static final String GENERAL_OUTSIDE_PROFILE = "GeneralOutsideProfile";
	public static final String SHAPE_PROFILE = "ShapeProfile";
	public static final String THROUGH_PROFILE_FLOOR = "ThroughProfile";
	public static final String PROFILE_FLOOR = "ProfileFloor";
	public static final String GENERAL_PROFILE_FLOOR = "GeneralProfileFloor";
	public static final String PLANAR_PROFILE_FLOOR = "PlanarProfileFloor";
	public static final String GENERAL_SHAPE_PROFILE = "GeneralShapeProfile";
	public static final String PARTIAL_CIRCULAR_SHAPE_PROFILE = "PartialCircularShapeProfile";
	public static final String CIRCULAR_CLOSED_SHAPE_PROFILE = "CircularClosedShapeProfile";
	public static final String RECTANGULAR_OPEN_SHAPE_PROFILE = "RectangularOpenShapeProfile";
	public static final String RECTANGULAR_CLOSED_SHAPE_PROFILE = "RectangularClosedShapeProfile";
	/**
	 * A round hole has two taper forms, given by diameter or by angle, and the bottom conditions
	 * under HoleBottomCondition. These are throughBottomCondition, which begins in lower case, and
	 * BlindBottomCondition, followed by four bottom shapes: flat, flat with radius, spherical and
	 * conical.
	 */
	public static final String ROUND_HOLE = "RoundHole";
	public static final String DIAMETER_TAPER = "DiameterTaper";
	public static final String ANGLE_TAPER = "AngleTaper";
	public static final String HOLE_BOTTOM_CONDITION = "HoleBottomCondition";
	public static final String THROUGH_BOTTOM_CONDITION = "throughBottomCondition";
	public static final String BLIND_BOTTOM_CONDITION = "BlindBottomCondition";
	public static final String FLAT_HOLE_BOTTOM = "FlatHoleBottom";
	public static final String FLAT_WITH_RADIUS_HOLE_BOTTOM = "FlatWithRadiusHoleBottom";
	public static final String SPHERICAL_HOLE_BOTTOM = "SphericalHoleBottom";
	public static final String CONICAL_HOLE_BOTTOM = "ConicalHoleBottom";
	/**
	 * ToolpathFeature and Boss, then SphericalCap and Rounded_end; Rounded_end is the only value
	 * in this class written with an underscore, and exact comparison must reproduce it.
	 */
	public static final String TOOLPATH_FEATURE = "ToolpathFeature";
	public static final String BOSS = "Boss";
	public static final String SPHERICAL_CAP = "SphericalCap";
	public static final String ROUNDED_END = "Rounded_end";
	/**
	 * Compound features come next, as counterbore and countersunk holes. After them,
	 * ReplicateFeature covers circular and rectangular patterns, each with its offset and omit
	 * entries, and a general pattern.
	 */
	public static final String COMPOUND_FEATURE = "CompoundFeature";
	public static final String COUNTERBORE_HOLE = "CounterboreHole";
	public static final String COUNTERSUNK_HOLE = "CountersunkHole";
	public static final String REPLICATE_FEATURE = "ReplicateFeature";
	public static final String CIRCULAR_PATTERN = "CircularPattern";
	public static final String CIRCULAR_OFFSET = "CircularOffset";
	public static final String CIRCULAR_OMIT = "CircularOmit";
	public static final String RECTANGULAR_PATTERN = "RectangularPattern";
	public static final String RECTANGULAR_OFFSET = "RectangularOffset";
	public static final String RECTANGULAR_OMIT = "RectangularOmit";
	public static final String GENERAL_PATTERN = "GeneralPattern";
	/**
	 * Transition features are chamfer and edge round. The thread entries follow: partial area
	 * definition, catalogue thread with its specification and usage constraint, and defined
	 * thread.
	 */
	public static final String TRANSITION_FEATURE = "TransitionFeature";
	public static final String CHAMFER = "Chamfer";
	public static final String EDGE_ROUND = "EdgeRound";
	public static final String THREAD = "Thread";
	public static final String PARTIAL_AREA_DEFINITION = "PartialAreaDefinition";
	public static final String CATALOGUE_THREAD = "CatalogueThread";
	public static final String SPECIFICATION = "Specification";
	public static final String SPECIFICATION_USAGE_CONSTRAINT = "SpecificationUsageConstraint";
	public static final String DEFINED_THREAD = "DefinedThread";
	/**
	 * Profile splits into OpenProfile, with linear, square U, rounded U, tee, vee, partial
	 * circular and general forms, and ClosedProfile, with rectangular, circular, n-gon and general
	 * forms.
	 */
	public static final String PROFILE = "Profile";
	public static final String OPEN_PROFILE = "OpenProfile";
	public static final String LINEAR_PROFILE = "LinearProfile";
	public static final String SQUARE_U_PROFILE = "SquareUProfile";
	public static final String ROUNDED_U_PROFILE = "RoundedUProfile";
	public static final String TEE_PROFILE = "TeeProfile";
	public static final String VEE_PROFILE = "VeeProfile";
	public static final String PARTIAL_CIRCULAR_PROFILE = "PartialCircularProfile";
	public static final String GENERAL_PROFILE = "GeneralProfile";
	public static final String CLOSED_PROFILE = "ClosedProfile";
	public static final String RECTANGULAR_CLOSED_PROFILE = "RectangularClosedProfile";
	public static final String CIRCULAR_CLOSED_PROFILE = "CircularClosedProfile";
	public static final String NGON_PROFILE = "NGonProfile";
	public static final String GENERAL_CLOSED_PROFILE = "GeneralClosedProfile";
	/**
	 * Travel paths come as general, linear and circular, and the circular path has complete and
	 * partial forms.
	 */
	public static final String TRAVEL_PATH = "TravelPath";
	public static final String GENERAL_PATH = "GeneralPath";
	public static final String LINEAR_PATH = "LinearPath";
	public static final String CIRCULAR_PATH = "CircularPath";
	public static final String COMPLETE_CIRCULAR_PATH = "CompleteCircularPath";
	public static final String PARTIAL_CIRCULAR_PATH = "PartialCircularPath";
	/**
	 * The surface texture parameter and the machined surface close the feature part of the list.
	 */
	public static final String SURFACE_TEXTURE_PARAMETER = "SurfaceTextureParameter";
	public static final String MACHINED_SURFACE = "MachinedSurface";
	/**
	 * Executable heads the run-time entries: workingsteps, in-process geometry, rapid movement,
	 * return home and the probing entries below.
	 */
	public static final String EXECUTABLE ="Executable";
	public static final String WORKINGSTEP = "Workingstep";
	public static final String MACHINING_WORKINGSTEP = "MachiningWorkingstep";
	public static final String IN_PROCESS_GEOMETRY = "InProcessGeometry";
	public static final String RAPID_MOVEMENT = "RapidMovement";
	public static final String RETURN_HOME = "ReturnHome";
	/**
	 * Touch probing splits into workpiece probing, with touch probe, complete probing and offset
	 * vector, and tool probing. The length and radius forms of tool probing appear after the tool
	 * entries.
	 */
	public static final String TOUCH_PROBING = "TouchProbing";
	public static final String WORKPIECE_PROBING = "WorkpieceProbing";
	public static final String TOUCH_PROBE = "TouchProbe";
	public static final String WORKPIECE_COMPLETE_PROBING = "WorkpieceCompleteProbing";
	public static final String OFFSET_VECTOR = "OffsetVector";
	public static final String TOOL_PROBING = "ToolProbing";
	/**
	 * Tool entries cover the machining tool, cutting tool, tool body, cutting component and
	 * cutting-edge technological data.
	 */
	public static final String MACHINING_TOOL = "MachiningTool";
	public static final String CUTTING_TOOL = "CuttingTool";
	public static final String TOOL_BODY = "ToolBody";
	public static final String CUTTING_COMPONENT = "CuttingComponent";
	public static final String CUTTING_EDGE_TECHNOLOGICAL_DATA = "CuttingEdgeTechnologicalData";
	public static final String TOOL_LENGTH_PROBING = "ToolLengthProbing";
	public static final String TOOL_RADIUS_PROBING = "ToolRadiusProbing";
	/**
	 * NC functions are display message, optional stop, program stop, set mark and wait for mark.
	 */
	public static final String NC_FUNCTION  = "NcFunction";
	public static final String DISPLAY_MESSAGE  = "DisplayMessage";
	public static final String OPTIONAL_STOP  = "OptionalStop";
	public static final String PROGRAM_STOP  = "ProgramStop";
	public static final String SET_MARK  = "SetMark";
	public static final String WAIT_FOR_MARK  = "WaitForMark";
	/**
	 * Program structure entries cover the workplan, the channel, and setup with its workpiece
	 * setup and setup instruction. The control forms parallel, non-sequential, selective, if and
	 * while follow.
	 */
	public static final String PROGRAM_STRUCTURE  = "ProgramStructure";
	public static final String WORKPLAN  = "Workplan";
	public static final String CHANNEL  = "Channel";
	public static final String SETUP  = "Setup";
	public static final String WORKPIECE_SETUP  = "WorkpieceSetup";
	public static final String SETUP_INSTRUCTION  = "SetupInstruction";
	public static final String PARALLEL  = "Parallel";
	public static final String NON_SEQUENTIAL  = "NonSequential";
	public static final String SELECTIVE  = "Selective";
	public static final String IF_STATEMENT  = "IfStatement";
	public static final String WHILE_STATEMENT  = "WhileStatement";
	/**
	 * Assignment and the NC variable and constant come first. Boolean expressions follow, grouped
	 * by arity: unary (not), binary (xor) and multiple-arity (and, or).
	 */
	public static final String ASSIGNMENT  = "Assignment";
	public static final String NC_VARIABLE  = "NcVariable";
	public static final String NC_CONSTANT = "NcConstant";
	public static final String BOOLEAN_EXPRESSION = "BooleanExpression";
	public static final String UNARY_BOOLEAN_EXPRESSION = "UnaryBooleanExpression";
	public static final String NOT_EXPRESSION = "NotExpression";
	public static final String BINARY_BOOLEAN_EXPRESSION = "BinaryBooleanExpression";
	public static final String XOR_EXPRESSION = "XorExpression";
	public static final String MULTIPLE_ARITY_BOOLEAN_EXPRESSION = "MultipleArityBooleanExpression";
	public static final String AND_EXPRESSION = "AndExpression";
	public static final String OR_EXPRESSION = "OrExpression";
	/**
	 * ComparisonExpression has six forms: equal, not equal, greater, greater-or-equal, less and
	 * less-or-equal.
	 */
	public static final String COMPARISON_EXPRESSION = "ComparisonExpression";
	public static final String COMPARISON_EQUAL = "ComparisonEqual";
	public static final String COMPARISON_NOT_EQUAL = "ComparisonNotEqual";
	public static final String COMPARISON_GREATER = "ComparisonGreater";
	public static final String COMPARISON_GREATER_EQUAL = "ComparisonGreaterEqual";
	public static final String COMPARISON_LESS = "ComparisonLess";
	public static final String COMPARISON_LESS_EQUAL = "ComparisonLessEqual";
	/**
	 * Operation, toolpath list, and tool direction with its two-axis and three-axis forms.
	 */
	public static final String OPERATION = "Operation";
	public static final String TOOLPATH_LIST = "ToolpathList";
	public static final String TOOL_DIRECTION = "ToolDirection";
	public static final String TWO_AXES = "TwoAxes";
	public static final String THREE_AXES = "ThreeAxes";
	public static final String MACHINING_OPERATION = "MachingOperation";
	/**
	 * Technology, then the toolpath entries: toolpath, its type, speed profile, toolpath speed and
	 * feed stop.
	 */
	public static final String TECHNOLOGY = "Technology";
	public static final String TOOLPATH = "Toolpath";
	public static final String TOOLPATH_TYPE = "ToolpathType";
	public static final String TOOLPATH_SPEEDPROFILE = "ToolpathSpeedprofile";
	public static final String TOOLPATH_SPEED = "ToolpathSpeed";
	public static final String FEEDSTOP = "Feedstop";
	/**
	 * Trajectory kinds are cutter location, cutter contact and axis trajectories, the two
	 * curve-with-normal forms, and the parameterised path.
	 */
	public static final String TRAJECTORY = "Trajectory";
	public static final String CUTTER_LOCATION_TRAJECTORY = "CutterLocationTrajectory";
	public static final String CUTTER_CONTACT_TRAJECTORY = "CutterContactTrajectory";
	public static final String AXIS_TRAJECTORY = "AxisTrajectory";
	public static final String CURVE_WITH_SURFACE_NORMAL = "CurveWithSurfaceNormal";
	public static final String CURVE_WITH_NORMAL_VECTOR = "CurveWithNormalVector";
	public static final String PARAMETERISED_PATH = "ParameterisedPath";
	/**
	 * The connector has a secondary-plane form, and the approach-lift path has angle and tangent
	 * forms. Pallet exchange and index, the index table, and tool load and unload follow.
	 */
	public static final String CONNECTOR = "Connector";
	public static final String CONNECTOR_SECPLANE = "ConnectorSecPlane";
	public static final String APPROACH_LIFT_PATH = "ApproachLiftPath";
	public static final String AP_LIFT_PATH_ANGLE = "ApLiftPathAngle";
	public static final String AP_LIFT_PATH_TANGENT = "ApLiftPathTangent";
	public static final String EXCHANGE_PALLET = "ExchengePallet";
	public static final String INDEX_PALLET = "IndexPallet";
	public static final String INDEX_TABLE = "IndexTable";
	public static final String LOAD_TOOL = "LoadTool";
	public static final String UNLOAD_TOOL = "UnloadTool";
	/**
	 * Milling tool directions cover a tilted three-axis tool and five axes with variable or
	 * constant tilt and yaw.
	 */
	public static final String TOOL_DIRECTION_FOR_MILLING = "ToolDirectionForMilling";
	public static final String THREE_AXES_TILTED_TOOL= "ThreeAxesTiltedTool";
	public static final String FIVE_AXES_VAR_TILT_YAW= "FiveAxesVarTiltYaw";
	public static final String FIVE_AXES_CONST_TILT_YAW= "FiveAxesConstTiltYaw";
	/**
	 * Milling machine operation, milling technology, adaptive control, machine functions, and the
	 * process model list with its models.
	 */
	public static final String MILLING_MACHINE_OPERATION= "MillingMachineOperation";
	public static final String MILLING_TECHNOLOGY= "MillingTechnology";
	public static final String ADAPTIVE_CONTROL= "AdaptiveControl";
	public static final String MILLING_MACHINE_FUNCTIONS= "MillingMachineFunctions";
	public static final String PROCESS_MODEL_LIST= "ProcessModelList";
	public static final String PROCESS_MODEL= "ProcessModel";
	/**
	 * Approach and retract strategies: the plunge strategy with tool-axis, ramp, helix and zigzag
	 * forms, airStrategy (lower-case value), the retract angle and tangent forms, and AlongPath.
	 */
	public static final String MILLING_TYPE_OPERATION= "MillingTypeOperation";
	public static final String APPROACH_RETRACT_STRATEGY= "ApproachRetractStrategy";
	public static final String PLUNGE_STRATEGY= "PlungeStrategy";
	public static final String PLUNGE_TOOLAXIS= "PlungeToolAxis";
	public static final String PLUNGE_RAMP= "PlungeRamp";
	public static final String PLUNGE_HELIX= "PlungeHelix";
	public static final String PLUNGE_ZIGZAG= "PlungeZigzag";
	public static final String AIR_STRATEGY= "airStrategy";
	public static final String AP_RETRACT_ANGLE= "ApRetractStrategy";
	public static final String AP_RETRACT_TANGENT= "ApRetractTangent";
	public static final String ALONG_PATH= "AlongPath";
	/**
	 * Freeform operation and strategy entries: tolerances and the Uv, PlaneCc, PlaneCl and
	 * leading-line strategies.
	 */
	public static final String FREEFORM_OPERATION= "FreeformOperatiom";
	public static final String FREEFORM_STRATEGY= "FreeformStrategy";
	public static final String TOLERANCES= "Tolerances";
	public static final String UV_STRATEGY= "UvStrategy";
	public static final String PLANE_CC_STRATEGY= "PlaneCcStrategy";
	public static final String PLANE_CL_STRATEGY= "PlaneClStrategy";
	public static final String LEADING_LINE_STRATEGY= "LeadingLineStrategy";
	/**
	 * 2.5D milling operation and strategy come first. The strategy forms follow: unidirectional,
	 * bidirectional, contour parallel, bidirectional contour, contour bidirectional and contour
	 * spiral.
	 */
	public static final String TWO5D_MILLING_OPERATION= "Two5dMillingOperation";
	public static final String TWO5D_MILLING_STRATEGY= "Two5dMillingStrategy";
	public static final String UNIDIRECTIONAL_MILLING= "UnidirectionalMilling";
	public static final String BIDIRECTIONAL_MILLING= "BidirectionalMilling";
	public static final String CONTOUR_PARALLEL= "ContourParallel";
	public static final String BIDIRECTIONAL_CONTOUR= "BidirectionalContour";
	public static final String COUNTOR_BIDIRECTIONAL= "ContourBidirectional";
	public static final String COUNTOR_SPIRAL= "ContourSpiral";
	public static final String CENTER_MILLING= "ContourMilling";
	/**
	 * Plane, side, and bottom-and-side milling each have a general entry followed by rough and
	 * finish forms. The turning operations further down use the same three-part layout.
	 */
	public static final String PLANE_MILLING= "PlaneMilling";
	public static final String PLANE_ROUGH_MILLING= "PlaneRoughMilling";
	public static final String PLANE_FINISH_MILLING= "PlaneFinishMilling";
	public static final String SIDE_MILLING= "SideMilling";
	public static final String SIDE_ROUGH_MILLING= "SideRoughMilling";
	public static final String SIDE_FINISH_MILLING= "SideFinishMilling";
	public static final String BOTTOM_AND_SIDE_MILLING= "BottomAndSideMilling";
	public static final String BOTTOM_AND_SIDE_ROUGH_MILLING= "BottomAndSideRoughMilling";
	public static final String BOTTOM_AND_SIDE_FINISH_MILLING= "BottomAndSideFinishMilling";
	/**
	 * Drilling type operation and strategy come first. The drilling operation and its forms
	 * follow: drilling, center drilling, the sinking entry and multistep drilling.
	 */
	public static final String DRILLING_TYPE_OPERATION= "DrillingTypeOperation";
	public static final String DRILLING_TYPE_STRATEGY= "DrillingTypeStrategy";
	public static final String DRILLING_OPERATION= "DrillingOperation";
	public static final String DRILLING= "Drilling";
	public static final String CENTER_DRILLING= "CenterDrilling";
	public static final String COUNTER_SINKING= "CenterSinking";
	public static final String MULTISTEP_DRILLING= "MultistepDrilling";
	/**
	 * Boring operation and its forms: boring, reaming, back boring, tapping and the
	 * threading-drilling entry.
	 */
	public static final String BORING_OPERATION= "BoringOperation";
	public static final String BORING= "Boring";
	public static final String REAMING= "Reaming";
	public static final String BACK_BORING= "BackBoring";
	public static final String TAPPING= "Tapping";
	public static final String THREAD_DRILLING= "ThreadingDrilling";
	/**
	 * Turning features are outer round, outer diameter with its shoulder form, and revolved
	 * feature with flat and round forms. Groove and general revolution follow.
	 */
	public static final String TURNING_FEATURE= "TurningFeature";
	public static final String OUTER_ROUND= "OuterRound";
	public static final String OUTER_DIAMETER= "OuterDiameter";
	public static final String OUTER_DIAMETER_TO_SHOULDER= "OuterDiameetrToShoulder";
	public static final String REVOLVED_FEATURE= "RevolvedFeature";
	public static final String REVOLVED_FLAT= "RevolvedFlat";
	public static final String REVOLVED_ROUND= "RevolvedRound";
	public static final String GROOVE= "Groove";
	public static final String GENERAL_REVOLUTION= "GeneralRevolution";
	/**
	 * Knurl and its straight, diagonal, diamond and catalogue forms.
	 */
	public static final String KNURL= "Knurl";
	public static final String STRAIGHT_KNURL= "StraightKnurl";
	public static final String DIAGONAL_KNURL= "DiagonalKnurl";
	public static final String DIAMOND_KNURL= "DiamondKnurl";
	public static final String CATALOGUE_KNURL= "CatalogueKnurl";
	/**
	 * The turning workingstep and turning technology come first, with constant spindle speed and
	 * constant cutting speed as the speed entries. Turning machine functions follow.
	 */
	public static final String TURNING_WORKINGSTEP= "TurningWorkingstep";
	public static final String TURNING_TECHNOLOGY= "TurningTechnology";
	public static final String CONST_SPINDLE_SPEED= "ConstSpindleSpeed";
	public static final String CONST_CUTTING_SPEED= "ConstCuttingSpeed";
	public static final String TURNING_MACHINE_FUNCTIONS= "TurningMachineFunctions";
	/**
	 * Turning strategies are unidirectional, with perpendicular and diagonal forms, plus
	 * bidirectional, contour, thread, grooving with a multistep form, and explicit.
	 */
	public static final String TURNING_MACHINE_STRATEGY= "TurningMachineStrategy";
	public static final String UNIDIRECTIONAL_STRATEGY= "UnidirectionalStrategy";
	public static final String UNIDIRECTIONAL_PERPENDICULAR= "UnidirectionalPerpendicular";
	public static final String UNIDIRECTIONAL_DIAGONAL= "UnidirectionalDiagonal";
	public static final String BIDIRECTIONAL_STRATEGY= "BidirectionalStrategy";
	public static final String CONTOUR_STRATEGY= "ContourStrategy";
	public static final String THREAD_STRATEGY= "ThreadStrategy";
	public static final String GROOVING_STRATEGY= "GroovingStrategy";
	public static final String MULTISTEP_GROOVING_STRATEGY= "MultistepGroovingStrategy";
	public static final String EXPLICIT_STRATEGY= "ExplicitStrategy";
	/**
	 * Facing, grooving, contouring and threading each come as general, rough and finish entries,
	 * with cutting-in placed between facing and grooving.
	 */
	public static final String TURNING_MACHINING_OPERATION= "TurningMachiningOperation";
	public static final String FACING= "Facing";
	public static final String FACING_ROUGH= "FacingRough";
	public static final String FACING_FINISH= "FacingFinish";
	public static final String CUTTING_IN= "CuttingIn";
	public static final String GROOVING= "Grooving";
	public static final String GROOVING_ROUGH= "GroovingRough";
	public static final String GROOVING_FINISH= "GroovingFinish";
	public static final String CONTOURING= "Contouring";
	public static final String CONTOURING_ROUGH= "CountoringRough";
	public static final String CONTOURING_FINISH= "ContouringFinish";
	public static final String THREADING= "Threading";
	public static final String THREADING_ROUGH= "ThreadingRough";
	public static final String THREADING_FINISH= "ThreadingFinish";
	/**
	 * Knurling is the last entry, and unlike the operations above it, it has no rough or finish
	 * forms.
	 */
	public static final String KNURLING="Knurling";
}
