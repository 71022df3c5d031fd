/*
 * Tests that ScrollToRow selects the row typed into its text field and scrolls that row to the top
 * of the table. Text that is not a number must leave both the selection and the scroll position as
 * they were.
 */
package calvania;

import static calvania.BinderPrototypeTest.find;
import static calvania.BinderPrototypeTest.onEdt;
import static org.junit.Assert.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class ScrollToRowTest {
    @Test
    public void goToRowPutsTheTypedRowAtTheTopAndIgnoresText() throws Throwable {
        onEdt(() -> {
            ScrollToRow frame = new ScrollToRow();
            JTextField field = find(frame, JTextField.class).get(0);
            AbstractButton button = find(frame, AbstractButton.class, "Go To Row -->");
            JTable table = find(frame, JTable.class).get(0);
            field.setText("30");
            button.doClick();
            assertEquals(30, table.getSelectedRow());
            // The top of the visible area equals the top of row 30, so the row sits at the top.
            assertEquals(table.getCellRect(30, 0, true).y, table.getVisibleRect().y);
            // Non-numeric input is clicked after a valid jump, so an unchanged state shows that
            // the input was ignored.
            field.setText("abc");
            button.doClick();
            assertEquals(30, table.getSelectedRow());
            assertEquals(table.getCellRect(30, 0, true).y, table.getVisibleRect().y);
            frame.dispose();
        });
    }
}
