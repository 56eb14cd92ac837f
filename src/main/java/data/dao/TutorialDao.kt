/*
 * Records which tutorial places have been shown, as values in the tutorialsShown list of the
 * static data record.
 */
package data.dao

import data.util.TutorialPlaces

import io.realm.Realm

object TutorialDao {

    /**
     * Marks the place as shown and returns whether it was already shown, so the first call gives
     * false and every later call gives true.
     */
    fun useTutorialShown(tutorialPlaces: TutorialPlaces): Boolean{
        val realm = Realm.getDefaultInstance()
        val tutorialsShown = StaticDataDao.getStaticData().tutorialsShown
        val isContaining = tutorialsShown.contains(tutorialPlaces.value)
        if (!isContaining) realm.executeTransaction { tutorialsShown.add(tutorialPlaces.value) }
        realm.close()
        return isContaining
    }

    fun isTutorialShown(tutorialPlaces: TutorialPlaces): Boolean {
        return StaticDataDao.getStaticData().tutorialsShown.contains(tutorialPlaces.value)
    }

    fun resetShown(){
        val realm = Realm.getDefaultInstance()
        val tutorialsShown = StaticDataDao.getStaticData().tutorialsShown
        // Clears every recorded place, so each tutorial counts as not shown again.
        executeTransactionSafe(realm){ tutorialsShown.clear() }
        realm.close()
    }

}
