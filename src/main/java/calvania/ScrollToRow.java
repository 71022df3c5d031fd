/*
 * Opens a small window with a 50-row, two-column table and a Go To Row button. Typing a row number
 * and pressing the button selects that row. When the row number is greater than
 * currentSelectedRow, it also scrolls so the row sits at the top of the viewport.
 */
package calvania;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.table.DefaultTableModel;

class ScrollToRow extends JFrame {
  int currentSelectedRow=0;
  public ScrollToRow() {
    setLocation(400, 100);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    String[] colNames = {"Col 1", "Col2"};
    String[][] data = new String[50][2];
    for (int x = 0; x < data.length; x++) {
      for (int y = 0; y < data[x].length; y++) {
        // Column 0 holds x, and column 1 holds 49 - x. Row 10, for example, shows "10" and "39".
        data[x][y] = "" + (x + (y * (data.length - 1 - 2 * x)));
      }
    }
    DefaultTableModel dtm = new DefaultTableModel(data, colNames);
    final JTable table = new JTable(dtm);
    JScrollPane sp = new JScrollPane(table);
    final JViewport vp = sp.getViewport();
    sp.setPreferredSize(new Dimension(300, 100));
    final JTextField tf = new JTextField(5);
    JButton btn = new JButton("Go To Row -->");
    btn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        try {
          int goToRow=Integer.parseInt(tf.getText());
          // Selecting the row also scrolls it into view. The block below then changes where it
          // ends up in the viewport.
          table.changeSelection(goToRow,0,false,false);
          if (goToRow>currentSelectedRow){
              // Takes the row above the target and moves it down one viewport height. Scrolling
              // that rectangle into view puts its bottom at the viewport's bottom, so the viewport
              // top lands on the target row.
              Rectangle r = table.getCellRect(goToRow-1, 0, true);
              int vph = vp.getExtentSize().height;
              r.y += vph;
              table.scrollRectToVisible(r);
          }
        } catch (Exception e) {
        }
      }
    });

    JPanel bottom = new JPanel(new GridLayout(1,2));
    bottom.add(btn);
    bottom.add(tf);
    getContentPane().add(sp, BorderLayout.CENTER);
    getContentPane().add(bottom, BorderLayout.SOUTH);
    pack();
  }

  public static void main(String[] args) {
    new ScrollToRow().setVisible(true);
  }
}
