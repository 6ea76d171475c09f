package app.department

import app.remoteconfig.RemoteConfig
import prefs.ClassroomGroupsStore
import prefs.ExamGroupsStore
import prefs.SubgroupsStore

class SectionsParser(
    remoteConfig: RemoteConfig,
    val disciplinesPrefs: SubgroupsStore,
    val classroomsPrefs: ClassroomGroupsStore,
    val examsPrefs: ExamGroupsStore
) : PageLoader(remoteConfig) {
    /**
     * Picks the page and prefs store in SectionDataLoader. Only DISCIPLINES differs; CLASSROOMS
     * and EXAMS both use the exam page, each with its own store.
     */
    enum class Section {
        DISCIPLINES,
        CLASSROOMS,
        EXAMS
    }
}
