/*
 * Adds nothing; every JSON property lands in the inherited any-setter map.
 */
package clubs.zerotwo.com.miclubapp.wrappers.contactRegister;

import clubs.zerotwo.com.miclubapp.wrappers.ClubStoredObject;

public class ClubHistoryContactRegister extends ClubStoredObject {
}
