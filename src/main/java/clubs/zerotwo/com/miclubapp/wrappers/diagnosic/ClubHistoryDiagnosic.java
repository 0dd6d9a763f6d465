/*
 * Empty Jackson model; ignoreUnknown makes every incoming JSON property be skipped silently.
 */
package clubs.zerotwo.com.miclubapp.wrappers.diagnosic;

import clubs.zerotwo.com.miclubapp.wrappers.ClubStoredObject;

public class ClubHistoryDiagnosic extends ClubStoredObject {
}
