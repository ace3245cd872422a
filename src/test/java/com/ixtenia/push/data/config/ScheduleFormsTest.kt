package com.ixtenia.push.data.config

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ixtenia.push.domain.model.CalendarDate
import com.ixtenia.push.domain.model.NotificationSchedule
import com.ixtenia.push.domain.model.RepeatUnit
import com.ixtenia.push.domain.model.ScheduleStep
import com.ixtenia.push.domain.model.SeriesRepeat
import com.ixtenia.push.domain.model.ShowTimeWindow
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.MonthDay
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

/** The schedule forms of the notifications file. */
@RunWith(AndroidJUnit4::class)
class ScheduleFormsTest {

    private fun parse(schedule: String) = ScheduleParser.parse(JSONObject("""{"id":"x","schedule":$schedule}"""))

    private fun window(from: String, until: String) = ShowTimeWindow(LocalTime.parse(from), LocalTime.parse(until))

    @Test
    fun seriesTakesItsTimeFromAtOrFromAWindowAndNeedsOneForDaysOrRepeats() {
        assertEquals(
            NotificationSchedule.Series(
                Duration.ofHours(24),
                listOf(3, 5),
                window("17:00", "17:00"),
                SeriesRepeat.Weekdays(setOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)),
            ),
            parse("""{"firstAfterHours":24,"onDays":[5,3],"at":"17:00","repeat":{"weekdays":["sat","Sunday"]}}"""),
        )
        assertEquals(
            NotificationSchedule.Series(
                null,
                emptyList(),
                window("18:00", "20:00"),
                SeriesRepeat.Dates(setOf(CalendarDate.Yearly(MonthDay.of(10, 31)), CalendarDate.Once(LocalDate.of(2027, 1, 5)))),
            ),
            parse("""{"window":{"from":"18:00","to":"20:00"},"repeat":{"dates":["10-31","2027-01-05"]}}"""),
        )
        assertEquals(
            NotificationSchedule.Series(Duration.ofMinutes(90), emptyList(), window("00:00", "00:00"), SeriesRepeat.None),
            parse("""{"firstAfterHours":1.5,"repeat":"none"}"""),
        )
        assertNull(parse("""{"onDays":[1],"repeat":"none"}"""))
        assertNull(parse("""{"window":{"from":"18:00"},"repeat":{"monthDays":[1]}}"""))
        assertNull(parse("""{"at":"25:00","repeat":{"monthDays":[1]}}"""))
    }

    @Test
    fun everyRepeatReadsItsUnitInSingularOrPluralAndRejectsOthers() {
        fun every(unit: String) = (parse("""{"at":"10:00","repeat":{"every":2,"unit":"$unit"}}""") as NotificationSchedule.Series?)?.repeat
        assertEquals(SeriesRepeat.Every(2, RepeatUnit.DAYS), every("days"))
        assertEquals(SeriesRepeat.Every(2, RepeatUnit.WEEKS), every("week"))
        assertEquals(SeriesRepeat.Every(2, RepeatUnit.WEEKS), every("Weeks"))
        assertEquals(SeriesRepeat.Every(2, RepeatUnit.MONTHS), every("month"))
        assertNull(every(""))
        assertNull(every("fortnight"))
        assertEquals(SeriesRepeat.MonthDays(setOf(1, 15)), (parse("""{"at":"10:00","repeat":{"monthDays":[15,1]}}""") as NotificationSchedule.Series).repeat)
    }

    @Test
    fun stepArraysAndNoScheduleAtAll() {
        assertEquals(
            NotificationSchedule.Steps(
                listOf(
                    ScheduleStep.After(Duration.ofHours(48)),
                    ScheduleStep.Weekly(setOf(DayOfWeek.MONDAY, DayOfWeek.THURSDAY), window("19:00", "21:00")),
                    ScheduleStep.Offset(Duration.ofDays(1).plusHours(2).plusMinutes(30).plusMillis(1500)),
                ),
                restart = true,
            ),
            ScheduleParser.parse(
                JSONObject(
                    """{"restart":true,"schedule":[{"after":"48:00"},
                    {"days":["MON","THU"],"window":{"from":"19:00","to":"21:00"}},{"offset":"1.02:30:01.5"}]}""",
                ),
            ),
        )
        assertSame(NotificationSchedule.TriggeredOnly, ScheduleParser.parse(JSONObject("""{"id":"x"}""")))
        assertNull(parse("""[{"after":"soon"}]"""))
        assertNull(parse("""[{"days":["MON"],"window":{"from":"19:00"}}]"""))
        assertNull(parse("""[{"repeat":true}]"""))
    }
}
