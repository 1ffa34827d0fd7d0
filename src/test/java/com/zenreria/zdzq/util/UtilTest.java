/*
 * Checks the util helpers against bundled data and resources. DataDbHelper is queried for all
 * rows, by type string and by part of a tag. RandomImageHelper must pick one of the qd_ images.
 * TimeUtil pads times, bounds random numbers and returns the filing number string.
 * TimeSlotCalculator turns a lesson number into start and end hours and minutes.
 */
package com.zenreria.zdzq.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.ywrvilljlmp.spsokmyrgj.vxxrtxoov.R;
import com.zenreria.zdzq.entity.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void bundledContentIsQueriedWholeByTypeAndByPartOfATag() {
        List<DataModel> all = DataDbHelper.queryAll();
        // There are three bundled rows, and the first has type 1, a qd_01 image and some content.
        assertEquals(3, all.size());
        DataModel first = all.get(0);
        assertEquals("时间管理", first.title);
        assertEquals("1", first.type);
        assertTrue(first.img.endsWith("/mipmap/qd_01"));
        assertTrue(first.content.length() > 0);

        List<DataModel> second = DataDbHelper.queryByType("2");
        assertEquals(1, second.size());
        assertEquals("课后复习", second.get(0).title);
        assertEquals(2, DataDbHelper.queryByType("1").size());

        // The tag search returns two rows in this order, and the second has no content, so callers
        // get null there rather than an empty string.
        List<DataModel> found = DataDbHelper.searchByTag("风景");
        assertEquals(2, found.size());
        assertEquals("山水", found.get(0).title);
        assertEquals("城市", found.get(1).title);
        assertTrue(found.get(1).img.endsWith("/mipmap/qd_06"));
        assertNull(found.get(1).content);
    }

    @Test
    public void randomImageIsOneOfTheQdImages() {
        int image = RandomImageHelper.getRandomImageRes();
        // Exactly 49 images are listed, and the random pick must be one of them and carry the qd_
        // prefix.
        assertEquals(49, RandomImageHelper.getAllImageResIds().size());
        assertTrue(RandomImageHelper.getAllImageResIds().contains(image));
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(image);
        assertTrue(name, name.startsWith("qd_"));
    }

    @Test
    public void timeUtilPadsTimesBoundsRandomsAndPicksTheFilingNumber() {
        assertEquals("09:05", TimeUtil.formatTime(9, 5));
        assertEquals("14:30", TimeUtil.formatTime(14, 30));
        for (int i = 0; i < 20; i++) {
            // The upper bound is exclusive, so randomInt(3, 5) gives only 3 or 4, and equal bounds
            // throw IllegalArgumentException.
            int value = TimeUtil.randomInt(3, 5);
            assertTrue(value == 3 || value == 4);
        }
        assertThrows(IllegalArgumentException.class, () -> TimeUtil.randomInt(5, 5));
        assertEquals(R.string.beianhao1, TimeUtil.getIcpNumberRes());
    }

    @Test
    public void lessonsAreFortyFiveMinutesFiftyFiveApartMorningAndAfternoon() {
        // Each list is start hour, start minute, end hour and end minute. Lessons 1 to 4 begin at
        // 8:00 and are 45 + 10 = 55 minutes apart, so lesson 4 starts at 8:00 + 3 × 55 = 10:45.
        // Lessons 5 to 8 restart at 14:00, so lesson 8 starts at 14:00 + 165 minutes = 16:45.
        assertEquals(Arrays.asList(8, 0, 8, 45), TimeSlotCalculator.calcTimeSlots(1));
        assertEquals(Arrays.asList(10, 45, 11, 30), TimeSlotCalculator.calcTimeSlots(4));
        assertEquals(Arrays.asList(14, 0, 14, 45), TimeSlotCalculator.calcTimeSlots(5));
        assertEquals(Arrays.asList(16, 45, 17, 30), TimeSlotCalculator.calcTimeSlots(8));
    }
}
