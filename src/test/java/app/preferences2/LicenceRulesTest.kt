/*
 * Checks the tier comparison in PrefKeys.meetsLicense, where the first argument is the requirement
 * and the second is the held tier. It also checks a SettingsLicenseState built on a DataStore
 * whose file starts out absent.
 */
package app.preferences2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import billing.Availability
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The tier checks that lock Plus and Pro effects (the library's lock, its sort, the settings' licence row). */
class LicenceRulesTest {
    /**
     * Each test gets a fresh folder, so the store file never carries values over from an earlier
     * test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun eachRequirementOpensOnlyToTheTiersAtOrAboveIt() {
        assertTrue(PrefKeys.meetsLicense(Availability.Free, Availability.Free))
        // A Free holder does not meet a Plus requirement, while a tier meets its own requirement.
        assertFalse(PrefKeys.meetsLicense(Availability.Plus, Availability.Free))
        assertTrue(PrefKeys.meetsLicense(Availability.Plus, Availability.Plus))
        assertFalse(PrefKeys.meetsLicense(Availability.Pro, Availability.Plus))
        assertTrue(PrefKeys.meetsLicense(Availability.Pro, Availability.Pro))
    }

    @Test
    fun aNewUserIsFreeAndMeetsNoPaidRequirement() {
        // The file does not exist yet, so the state reads an empty store, which the assertions
        // below treat as Free.
        val state = SettingsLicenseState(PreferenceDataStoreFactory.create(produceFile = { File(folder.root, "settings.preferences_pb") }))
        assertTrue(state.meetsRequirement(Availability.Free))
        assertFalse(state.meetsRequirement(Availability.Plus))
        assertFalse(state.meetsRequirement(Availability.Pro))
        // The static checks take a tier: Free counts as unlicensed and Plus is below Pro.
        assertFalse(SettingsLicenseState.isLicensed(Availability.Free))
        assertFalse(SettingsLicenseState.isProOrHigher(Availability.Plus))
    }
}
