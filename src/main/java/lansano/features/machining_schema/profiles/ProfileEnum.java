/*
 * Names the profile kinds, open ones first and closed ones after, mirroring the SELECT lists on
 * Profile.
 */
package lansano.features.machining_schema.profiles;

public enum ProfileEnum {
	//open_profile
	GENERAL_PROFILE,
	LINEAR_PROFILE,
	PARTIAL_CIRCULAR_PROFILE,
	ROUNDED_U_PROFILE,
	SQUARE_U_PROFILE,
	TEE_PROFILE,
	VEE_PROFILE,
	
	//closed_profile
	CIRCULAR_CLOSED_PROFILE,
	GENERAL_CLOSED_PROFILE,
	NGON_PROFILE,
	RECTANGULAR_CLOSED_PROFILE,;
}
