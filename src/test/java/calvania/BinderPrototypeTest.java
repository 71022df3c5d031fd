/*
 * Tests the BinderPrototype window, with each test body run on the Swing event thread through
 * onEdt. build creates the window before each test and stops its simTimer, and dispose closes it
 * afterwards. With the timer stopped, time advances only when tick calls the timer's listener and
 * then the frame's listener, so the expected clock texts and table rows are exact. find walks the
 * component tree so tests can reach tabs, tables, labels and buttons by type or by text. The last
 * test drives a separate three-second SimTimer by hand.
 */
package calvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BinderPrototypeTest {
    private BinderPrototype frame;

    /** Runs the task on the event thread and rethrows what it threw, assertion failures included. */
    static void onEdt(Runnable task) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause lets JUnit report the assertion failure itself rather than the
            // InvocationTargetException that wraps it.
            throw e.getCause();
        }
    }

    /** The components of the given type under root, in the order of the component tree. */
    static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            // A match that is also a Container is still searched, so nested matches come after
            // their parent, depth first.
            if (c instanceof Container) found.addAll(find((Container) c, type));
        }
        return found;
    }

    static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (T c : find(root, type)) {
            // Any type that is not a JLabel is cast to AbstractButton, so this overload only works
            // for labels and button types.
            String own = c instanceof JLabel ? ((JLabel) c).getText() : ((AbstractButton) c).getText();
            if (text.equals(own)) return c;
        }
        // A missing component fails the test with a message naming the type and the text that were
        // sought.
        throw new AssertionError("no " + type.getSimpleName() + " \"" + text + "\"");
    }

    /** Each tick counts a second, then updates the window, as the Swing timer does. */
    private void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            frame.simTimer.new updateTime().actionPerformed(null);
            // The frame is itself the listener that refreshes the window, so it runs after the
            // second has been counted.
            frame.actionPerformed(null);
        }
    }

    private JTabbedPane tabs() { return find(frame, JTabbedPane.class).get(0); }
    /**
     * These indices rely on tree order: the first JTable found belongs to the Current tab and the
     * second to the All tab.
     */
    private JTable currentTable() { return find(frame, JTable.class).get(0); }
    private JTable allTable() { return find(frame, JTable.class).get(1); }

    @Before
    public void build() throws Throwable {
        onEdt(() -> {
            frame = new BinderPrototype();
            // Stopping the real timer keeps wall-clock seconds from changing the clock while a
            // test runs.
            frame.simTimer.stop();
        });
    }

    @After
    public void dispose() throws Throwable {
        onEdt(() -> frame.dispose());
    }

    @Test
    public void opensOnTheAllTabWithTheMap() throws Throwable {
        onEdt(() -> {
            assertEquals("Electronic Trainer Notebook - Prototype B", frame.getTitle());
            String[] titles = {"Current", "All", "Summary", "Maps", "00:00"};
            assertEquals(titles.length, tabs().getTabCount());
            for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs().getTitleAt(i));
            assertEquals(1, tabs().getSelectedIndex());
            assertNotNull(find(frame, JLabel.class, "jLabel1").getIcon());
        });
    }

    @Test
    public void clockShowsMinutesAndSeconds() throws Throwable {
        onEdt(() -> {
            JLabel elapsed = find(frame, JLabel.class, "00:00");
            // 125 seconds is 2 minutes and 5 seconds, which shows as "02:05" both in the label and
            // in the fifth tab's title.
            tick(125);
            assertEquals("02:05", elapsed.getText());
            assertEquals("02:05", tabs().getTitleAt(4));
        });
    }

    @Test
    public void currentTabShowsPreviousCurrentAndNextEvent() throws Throwable {
        onEdt(() -> {
            tick(4);
            JTable current = currentTable();
            // After 4 seconds the three rows hold the previous, current and next events, at 1, 4
            // and 6 seconds.
            String[] times = {"00:01", "00:04", "00:06"};
            for (int row = 0; row < 3; row++) {
                assertEquals(times[row], current.getValueAt(row, 0));
                assertEquals(allTable().getValueAt(row, 2), current.getValueAt(row, 2));
            }
            assertFalse(current.isCellEditable(0, 0));
            assertTrue(current.isCellEditable(0, 1));
            assertTrue(current.isCellEditable(0, 2));
            // 4 + 492 = 496 seconds, which is 08:16, the time of the last event, so row 2 has no
            // next event and holds nulls.
            tick(492);
            assertEquals("08:11", current.getValueAt(0, 0));
            assertEquals("08:16", current.getValueAt(1, 0));
            assertEquals(null, current.getValueAt(2, 0));
            assertEquals(null, current.getValueAt(2, 2));
        });
    }

    @Test
    public void allTabListsEventsInRowsFittedToTheirText() throws Throwable {
        onEdt(() -> {
            JTable all = allTable();
            assertEquals(101, all.getRowCount());
            assertEquals(3, all.getColumnCount());
            assertEquals("08:16", all.getValueAt(100, 0));
            assertEquals("187\nOverturned\nHay Truck", all.getValueAt(100, 1));
            assertTrue(((String) all.getValueAt(1, 2)).contains("Field_1:"));
            for (int row = 0; row < 2; row++) {
                // Row heights are checked only after the renderers of both rows are prepared. Row
                // 1 holds multi-line text, so it is expected to be taller than row 0.
                for (int col = 0; col < 3; col++) all.prepareRenderer(all.getCellRenderer(row, col), row, col);
            }
            assertTrue(all.getRowHeight(1) > all.getRowHeight(0));
        });
    }

    @Test
    public void goToNowScrollsToTheLastEventReached() throws Throwable {
        onEdt(() -> {
            // The window is shown so that the table has a non-empty visible rectangle to check.
            frame.setVisible(true);
            // After 301 seconds (05:01), the last event reached is expected to be row 61.
            tick(301);
            JTable all = allTable();
            assertEquals(0, all.getVisibleRect().y);
            find(frame, AbstractButton.class, "Go to Now").doClick();
            assertEquals(61, all.getSelectedRow());
            assertTrue(all.getVisibleRect().intersects(all.getCellRect(61, 0, true)));
        });
    }

    @Test
    public void simTimerCountsDownPausesAndStopsAtZero() throws Throwable {
        onEdt(() -> {
            BinderPrototype.SimTimer countdown = frame.new SimTimer(3);
            countdown.stop();
            ActionListener tick = countdown.new updateTime();
            assertFalse(countdown.expired());
            tick.actionPerformed(null);
            // The first tick takes 3 down to 2. The tick made while paused leaves it at 00:02, and
            // resuming does not change it either.
            countdown.pause();
            tick.actionPerformed(null);
            assertEquals("00:02", countdown.toString());
            countdown.resume();
            assertEquals("00:02", countdown.toString());
            tick.actionPerformed(null);
            tick.actionPerformed(null);
            assertEquals("00:00", countdown.toString());
            assertTrue(countdown.expired());
            // A tick at zero leaves the count at 00:00.
            tick.actionPerformed(null);
            assertEquals("00:00", countdown.toString());
        });
    }
}
