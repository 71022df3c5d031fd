/*
 * Runs a timed training notebook window driven by a SimTimer that ticks once a second. Each tick
 * calls actionPerformed, which formats the elapsed time, shows it in a label and in the last tab
 * title, and looks it up in evtTimes. On a match, the three-row Current table is refilled with the
 * previous, matched and next events, with descriptions taken from StringTableModel.rowData at the
 * same index. The All tab lists every event through StringTableModel, drawn by CardObjectRenderer,
 * which resizes each row to fit its HTML content. The Go to Now button reruns the tick handler and
 * scrolls the All table to the row of the last matched event.
 */
package calvania;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class BinderPrototype extends JFrame implements java.awt.event.ActionListener{
    /**
     * Shared by the All table and actionPerformed, which reads its rowData by the same index it
     * finds in evtTimes.
     */
    StringTableModel stringModel;
    SimTimer simTimer;
    /**
     * Last "mm:ss" text read from simTimer. It is compared by exact string equality against
     * evtTimes.
     */
    String currentTime="00:00";
    /**
     * Index into evtTimes of the last event shown in the Current table. It starts at 1, so the
     * first match, "00:01" at index 0, differs from it and fills the table. It changes only on a
     * match, so between events it keeps the last matched index.
     */
    int currentRow=1;


    /**
     * 101 times, one per row of the All table. Index i here goes with rowData[i], so its length
     * must not be smaller than rowData. After the first three entries the times step by 5 seconds,
     * so "00:11" is index 3. Entries must use the same two-digit "mm:ss" form that
     * SimTimer.toString produces, or no tick will ever match them.
     */
    public static final String[] evtTimes={
    "00:01","00:04","00:06","00:11","00:16",
    "00:21","00:26","00:31","00:36","00:41",
    "00:46","00:51","00:56","01:01","01:06",
    "01:11","01:16","01:21","01:26","01:31",
    "01:36","01:41","01:46","01:51","01:56",
    "02:01","02:06","02:11","02:16","02:21",
    "02:26","02:31","02:36","02:41","02:46",
    "02:51","02:56","03:01","03:06","03:11",
    "03:16","03:21","03:26","03:31","03:36",
    "03:41","03:46","03:51","03:56","04:01",
    "04:06","04:11","04:16","04:21","04:26",
    "04:31","04:36","04:41","04:46","04:51",
    "04:56","05:01","05:06","05:11","05:16",
    "05:21","05:26","05:31","05:36","05:41",
    "05:46","05:51","05:56","06:01","06:06",
    "06:11","06:16","06:21","06:26","06:31",
    "06:36","06:41","06:46","06:51","06:56",
    "07:01","07:06","07:11","07:16","07:21",
    "07:26","07:31","07:36","07:41","07:46",
    "07:51","07:56","08:01","08:06","08:11",
    "08:16"};

    /**
     * Description text for every row that the StringTableModel constructor does not overwrite,
     * which is rows 5 to 100.
     */
    private String msg = "Four score and seven years ago our fathers brought forth on this continent, a new nation, "+
    "conceived in Liberty, and dedicated to the proposition that all men are created equal. ";

     /** Creates new form BinderPrototype */
    public BinderPrototype() {
        setTitle("Electronic Trainer Notebook - Prototype B");
        // The timer starts counting inside SimTimer's constructor. Its ticks run on the event
        // dispatch thread, and this constructor also runs there from main, so no tick can reach
        // actionPerformed before initComponents below has created the tables.
        simTimer = new SimTimer();
        simTimer.addListener(this);
        // Must exist before initComponents, which installs it as the model of myTable.
        stringModel = new StringTableModel();
        // Creates every component, so the renderer and column settings below have to come after
        // it.
        initComponents();
        //setup the custom renderer and the column widths of both tables
        myTable.setDefaultRenderer(Object.class, new CardObjectRenderer());
        // With auto-resize off, myTable keeps exactly the widths set below, 50, 75 and 500 pixels,
        // and scrolls horizontally if they exceed the view.
        myTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        myTable.getColumnModel().getColumn(StringTableModel.TIME_COL).setPreferredWidth(50);
        myTable.getColumnModel().getColumn(1).setPreferredWidth(75);
        myTable.getColumnModel().getColumn(2).setPreferredWidth(500);

        // currentEvtTable keeps its default auto-resize mode, so the table may stretch or shrink
        // these widths to fit its viewport.
        currentEvtTable.setDefaultRenderer(Object.class, new CardObjectRenderer());
        currentEvtTable.getColumnModel().getColumn(StringTableModel.TIME_COL).setPreferredWidth(50);
        currentEvtTable.getColumnModel().getColumn(1).setPreferredWidth(75);
        currentEvtTable.getColumnModel().getColumn(2).setPreferredWidth(500);

         tabbedPane.setSelectedIndex(1);

    }

    public void actionPerformed(ActionEvent evt)  {
        // Also called with a null event by the Go to Now button. The event is never read, so both
        // callers behave the same.
        currentTime=simTimer.toString();
        lblElapsedTime.setText(currentTime);
        // Index 4 is the fifth tab, added last in initComponents with the title "00:00".
        tabbedPane.setTitleAt(4, currentTime);
        int idx;
        // A linear search that leaves idx equal to evtTimes.length (101) when nothing matches. For
        // example "00:02" gives 101, which fails the test below, so the Current table keeps its
        // rows.
        for(idx=0;idx<evtTimes.length;idx++){
            if (evtTimes[idx].equals(currentTime)) break;
        }
        // The second test skips refilling when the same time is seen again, such as a repeated
        // call from Go to Now during the same second.
        if((idx<evtTimes.length) && (idx != currentRow)){
            // Rows 0 and 2 are cleared first, so an event with no previous or next one leaves
            // that row blank rather than showing an earlier event.
            for (int col = 0; col < 3; col++) {
                currentEvtTable.setValueAt(null, 0, col);
                currentEvtTable.setValueAt(null, 2, col);
            }
            try {
                // Row 1 shows the matched event, row 2 the next one and row 0 the previous one.
                // The previous row is written last. At the first event (idx 0), reading index -1
                // throws after rows 1 and 2 are filled. The last event (idx 100) has no next row.
                currentEvtTable.setValueAt(evtTimes[idx], 1, 0);
                currentEvtTable.setValueAt("187\nOverturned\nHay Truck", 1, 1);
                // Same index as evtTimes[idx]. Both arrays hold 101 entries.
                String desc=stringModel.rowData[idx];
                currentEvtTable.setValueAt(desc,1,2);
                if (idx + 1 < evtTimes.length) {
                    currentEvtTable.setValueAt(evtTimes[idx+1], 2, 0);
                    currentEvtTable.setValueAt("187\nOverturned\nHay Truck", 2, 1);
                    desc=stringModel.rowData[idx+1];
                    currentEvtTable.setValueAt(desc,2,2);
                }
                currentEvtTable.setValueAt(evtTimes[idx-1], 0, 0);
                currentEvtTable.setValueAt("187\nOverturned\nHay Truck", 0, 1);
                desc=stringModel.rowData[idx-1];
                currentEvtTable.setValueAt(desc,0,2);
            } catch (ArrayIndexOutOfBoundsException e){

            }
        // Runs only inside the match branch, so a tick with no matching time leaves the last event
        // index in place for Go to Now.
        currentRow=idx;
        }
    }

    /**
     * Selects row target in the All table and scrolls so that row comes into view. Target is an
     * evtTimes index, which is also the row index in myTable.
     */
    private void adjustViewport(int target) {
          //adjust current scroll position
            myTable.getSelectionModel().setSelectionInterval(target,target);
            // The renderer fits a row's height only when the row is rendered, so the rows up to the
            // target are rendered first. Otherwise, painting them after the scroll moves the target.
            for (int row = 0; row <= target; row++)
                for (int col = 0; col < myTable.getColumnCount(); col++)
                    myTable.prepareRenderer(myTable.getCellRenderer(row, col), row, col);
            // Rectangle of the target row's first cell, including cell spacing.
            Rectangle rect = new Rectangle(myTable.getCellRect(target,0, true));
              System.out.println(" " + rect.y + " " + rect.height);
            // The height is fixed at 62 pixels whatever the row's actual height.
            // scrollRectToVisible then brings the band from the row's top down 62 pixels into the
            // viewport.
            rect.height = 62;
            myTable.scrollRectToVisible(rect);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tabbedPane = new JTabbedPane();
        currentTab = new JPanel();
        fixedScrollPane = new JScrollPane();
        currentEvtTable = new JTable();
        allTab = new JPanel();
        allScrollPane = new JScrollPane();
        myTable = new JTable();
        filterBox = new JComboBox<String>();
        lblFilter = new JLabel();
        btnGotoNow = new JButton();
        summaryTab = new JPanel();
        summaryPane = new JScrollPane();
        txtSummary = new JTextArea();
        mapsTab = new JPanel();
        jLabel1 = new JLabel();
        jComboBox1 = new JComboBox<String>();
        clockTab = new JPanel();
        lblElapsedTime = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // Exactly three rows: previous, current and next event. actionPerformed writes only to
        // rows 0 to 2.
        currentEvtTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Time", "Incident", "Action"
            }
        ) {
            // Time is read-only, while Incident and Action can be edited in place. The array is
            // indexed by column, and the table has three columns.
            boolean[] canEdit = new boolean [] {
                false, true, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        fixedScrollPane.setViewportView(currentEvtTable);

        GroupLayout currentTabLayout = new GroupLayout(currentTab);
        currentTab.setLayout(currentTabLayout);
        currentTabLayout.setHorizontalGroup(
            currentTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 706, Short.MAX_VALUE)
            .addGroup(currentTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(currentTabLayout.createSequentialGroup()
                    .addGap(23, 23, 23)
                    .addComponent(fixedScrollPane)
                    .addGap(24, 24, 24))
            )
        );
        currentTabLayout.setVerticalGroup(
            currentTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 507, Short.MAX_VALUE)
            .addGroup(currentTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(currentTabLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(fixedScrollPane, GroupLayout.DEFAULT_SIZE, 495, Short.MAX_VALUE))
            )
        );

        tabbedPane.addTab("Current", currentTab);

        // The All table shows stringModel, which has 101 rows and three columns.
        myTable.setModel(stringModel);
        allScrollPane.setViewportView(myTable);

        filterBox.setModel(new DefaultComboBoxModel<String>(new String[] { "Events", "Incidents", "Radio", " ", " " }));

        lblFilter.setText("Filter");

        btnGotoNow.setText("Go to Now");
        // Routes button clicks to btnGotoNowActionPerformed.
        btnGotoNow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGotoNowActionPerformed(evt);
            }
        });

        GroupLayout allTabLayout = new GroupLayout(allTab);
        allTab.setLayout(allTabLayout);
        allTabLayout.setHorizontalGroup(
            allTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(allTabLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(allTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(allScrollPane, GroupLayout.DEFAULT_SIZE, 664, Short.MAX_VALUE)
                    .addGroup(allTabLayout.createSequentialGroup()
                        .addComponent(lblFilter)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(146, 146, 146)
                        .addComponent(btnGotoNow)
                        .addGap(0, 316, Short.MAX_VALUE)))
                .addContainerGap())
        );
        allTabLayout.setVerticalGroup(
            allTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(allTabLayout.createSequentialGroup()
                .addGroup(allTabLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnGotoNow)
                    .addComponent(filterBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblFilter))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(allScrollPane, GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE))
        );

        tabbedPane.addTab("All", allTab);

        txtSummary.setColumns(20);
        txtSummary.setRows(5);
        txtSummary.setText("Static text describing a summary of all incidents in this simulation will appear here.\n\nIncident 1\n\nDescription\n\nIncident 2\n\nDescription\n\n");
        summaryPane.setViewportView(txtSummary);

        GroupLayout summaryTabLayout = new GroupLayout(summaryTab);
        summaryTab.setLayout(summaryTabLayout);
        summaryTabLayout.setHorizontalGroup(
            summaryTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(summaryTabLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(summaryPane, GroupLayout.DEFAULT_SIZE, 682, Short.MAX_VALUE)
                .addContainerGap())
        );
        summaryTabLayout.setVerticalGroup(
            summaryTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(summaryTabLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(summaryPane, GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE)
                .addContainerGap())
        );

        tabbedPane.addTab("Summary", summaryTab);

        // Loaded from the classpath at the given absolute resource path.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/calvania/samplemap.png"))); // NOI18N
        jLabel1.setText("jLabel1");

        jComboBox1.setModel(new DefaultComboBoxModel<String>(new String[] { "Incident 181", "Incident 182", "Incident 183", "Incident 184" }));

        GroupLayout mapsTabLayout = new GroupLayout(mapsTab);
        mapsTab.setLayout(mapsTabLayout);
        mapsTabLayout.setHorizontalGroup(
            mapsTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mapsTabLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mapsTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 593, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(136, Short.MAX_VALUE))
        );
        mapsTabLayout.setVerticalGroup(
            mapsTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mapsTabLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jComboBox1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 446, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        tabbedPane.addTab("Maps", mapsTab);

        GroupLayout clockTabLayout = new GroupLayout(clockTab);
        clockTab.setLayout(clockTabLayout);
        clockTabLayout.setHorizontalGroup(
            clockTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 741, Short.MAX_VALUE)
        );
        clockTabLayout.setVerticalGroup(
            clockTabLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 507, Short.MAX_VALUE)
        );

        // This title is replaced with the elapsed time on every tick through setTitleAt(4, ...).
        tabbedPane.addTab("00:00", clockTab);

        // Index 1 is the All tab.
        tabbedPane.setSelectedIndex(1);

        // Style 1 is Font.BOLD.
        lblElapsedTime.setFont(new Font("Noto Sans", 1, 14)); // NOI18N
        lblElapsedTime.setText("00:00");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabbedPane)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lblElapsedTime)
                .addGap(84, 84, 84))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblElapsedTime)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabbedPane))
        );

        // Sizes the frame to the preferred sizes given by the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnGotoNowActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnGotoNowActionPerformed
        // Refreshes the clock and the Current table from the timer's value now, which may move
        // currentRow to a newly matched event before the scroll.
        actionPerformed(null);
        adjustViewport(currentRow);
    }//GEN-LAST:event_btnGotoNowActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Uses Nimbus only when it is installed. On any failure the error is logged and the
            // default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(BinderPrototype.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(BinderPrototype.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(BinderPrototype.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(BinderPrototype.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is built and shown on the event dispatch thread, as Swing requires.
                new BinderPrototype().setVisible(true);
            }
        });
    }

    /**
     * An inner class rather than a static one, because its constructor reads the instance field
     * msg. It serves 101 rows of three columns: the event time, a fixed incident text and that
     * row's description.
     */
    class StringTableModel extends AbstractTableModel{
        public static final int TIME_COL = 0;
        public String[] m_colNames = {"Time","Incident","Action",};
        /**
         * Holds only one entry for three columns.
         */
        public Class[] m_colTypes = new Class[]{String.class,};
        /**
         * Its length sets getRowCount, and getValueAt uses the same row index into evtTimes. The
         * two arrays must therefore stay the same length, or column 0 will index past evtTimes.
         */
        public String[] rowData = new String[101];

        public StringTableModel(){
            // Fills rows 0 to 100 with msg first, then replaces the first five rows with HTML
            // radio, CAD and telephone entries.
            for (int row=0; row <=100;row++){
                rowData[row]=msg;
            }
            rowData[0]="<HTML><B>CHP Radio:</B><BR><i>Dispatch: </i>28-00 Santa Lucia<br>";
            rowData[1]="<HTML><B>CHP Radio:</B><BR><i>Dispatch: </i>28-11 Santa Lucia<br><i>Field_1:</i> Santa Lucia 28-11 go ahead.<br><i>Dispatch: </i> 28-11 Santa Lucia 10-23.<br>";
            rowData[2]="<HTML><B>CHP Radio:</B><BR><i>Dispatch: </i>28-22 Santa Lucia<br>";
            rowData[3]="<HTML><B>CHP CAD:</B><BR><i>Detail: </i>28-11 ENRT FROM I405 AT BRISTOL<br>";
            rowData[4]="<HTML><B>Telephone Conversation:</B><BR><i>TV Reporter #2: </i>Hello, this is Fred at Channel 2<br><i>TV Reporter #2: </i>We heard about a stalled car on I405<br><i>Student Action: Confirm Report</i>";
        }
        public int getColumnCount() {
            return m_colNames.length;
        }

        public int getRowCount() { return rowData.length; }

        public String getColumnName(int col) {
            return m_colNames[col];
        }

        /**
         * Column 0 comes from evtTimes, column 1 is the same incident text for every row, and
         * every other column comes from rowData.
         */
        public Object getValueAt(int row, int col) {
                String result;
            if (col == TIME_COL){
                result= evtTimes[row];
            } else if (col == 1) {
                result="187\nOverturned\nHay Truck";
            } else {
                 result=rowData[row];
            }
            return result;
        }
    }




  /**
   * Draws every cell with one JEditorPane set to HTML and grows each table row to the tallest
   * preferred height among its cells. Column 2 is treated as the last cell of a row: it applies
   * the height and resets the running maximum.
   */
  static class CardObjectRenderer extends DefaultTableCellRenderer {

    /**
     * The running tallest preferred height since the last column-2 cell. -1 means nothing has been
     * measured yet.
     */
    private int minHeight = -1;
    private final JLabel label = new JLabel();
    private final JTextArea textArea = new JTextArea();
    /**
     * A single editor returned for every cell. Each call overwrites its text and size before it is
     * painted.
     */
    private final JEditorPane htmlTextArea = new JEditorPane();
    private Color lightgray=new Color(224, 224,235);


    public CardObjectRenderer() {
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        htmlTextArea.setContentType("text/html");
        switch (column) {
            case StringTableModel.TIME_COL:
            // Columns 0 and 1 only measure their cell and add it to minHeight. They never change
            // the row height.
            case 1:
                String text=(String) value;
                htmlTextArea.setText(text);
                TableColumn tableCol = table.getColumnModel().getColumn(column);
                // Giving the pane the column's width before asking for its preferred size makes
                // the height reflect the text wrapped at that width. For example, a long
                // description in a 500-pixel column reports the height of all its wrapped lines.
                htmlTextArea.setSize(tableCol.getWidth(), table.getRowHeight(row));
                Dimension dim = htmlTextArea.getPreferredSize();
                minHeight = Math.max(minHeight, dim.height);
                return htmlTextArea;
            case 2:
                text=(String) value;
                htmlTextArea.setText(text);
                tableCol = table.getColumnModel().getColumn(column);
                htmlTextArea.setSize(tableCol.getWidth(), table.getRowHeight(row));
                dim = htmlTextArea.getPreferredSize();
                minHeight = Math.max(minHeight, dim.height);
                // last column: fit the row to the tallest cell seen in this row
                if (table.getRowHeight(row) != minHeight) {
                    table.setRowHeight(row, minHeight);
                }
                // Resets so the next row's measurement does not carry over this row's height.
                minHeight=-1;
                return htmlTextArea;
            default:
                // The table has only columns 0 to 2, so any other column index fails here.
                throw new RuntimeException("invalid column! " + column);

        }
    }
}


  /**
   * Counts seconds on a 1-second Swing timer that starts as soon as the object is built. Extra
   * listeners added through addListener receive the same ticks. It counts up from 0 by default, or
   * down from a start value when built with one, and never goes below 0.
   */
  class SimTimer{
    private Timer theTimer;
    /**
     * Elapsed or remaining seconds.
     */
    private int time;
    private NumberFormat nm=NumberFormat.getInstance();
    /**
     * Pads a number to two digits, so 5 becomes "05".
     */
    private DecimalFormat fmt = new DecimalFormat("00");
    /**
     * While true, ticks leave time unchanged, but the timer keeps firing to every listener.
     */
    private boolean paused=false;
    private int pausedAt;
    private boolean incrementing=true;

    public SimTimer(){
        time=0;
        // Ticks every 1000 ms on the event dispatch thread and runs updateTime on each tick.
        theTimer = new Timer(1000, new updateTime());
        theTimer.start();
    }

    public SimTimer(int startTime){
        // this() starts the timer at 0 first. The start value and countdown mode then replace that
        // before the first tick can run.
        this();
        time=startTime;
        incrementing=false;
    }
    public void addListener(java.awt.event.ActionListener listener){
        theTimer.addActionListener(listener);
    }

    public void stop(){
        theTimer.stop();
    }
    /**
     * Resets to 0 before starting again, so a stopped timer never resumes from where it stopped.
     */
    public void start(){
        restart();
        theTimer.start();
    }
    public void pause(){
        // Saves the current value for resume to restore.
        pausedAt=time;
        paused=true;
    }
    public void resume(){
        time=pausedAt;
        paused=false;
    }
    /**
     * Only resets the count and clears pause. It neither starts nor stops the Swing timer.
     */
    public void restart(){
        time=0;
        paused=false;
    }
    /**
     * In countdown mode this becomes true once the count has been clamped to 0.
     */
    public boolean expired(){
        return(time==0);
    }
    /**
     * Reduces the value mod 3600 and prints minutes and seconds, dropping hours. For example, 125
     * gives "02:05", and 3725 also gives "02:05".
     */
    public String toString(){
        return(fmt.format((time - 3600 * (time / 3600))/60)+":"+
            fmt.format((time - 3600 * (time / 3600)) - 60 *
                 ((time - 3600 * (time / 3600))/60)));
    }
    /**
     * The timer's own tick handler, which adds or removes one second depending on incrementing.
     */
    class updateTime implements java.awt.event.ActionListener {
      public void actionPerformed(ActionEvent evt) {

        if (! paused){
            if(incrementing){
                time+=1;
            } else {
                time-=1;
                // Clamps a countdown at zero, so expired() stays true instead of the value going
                // negative.
                if (time<0) time=0;
            }
        }
      }

   }

  }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane allScrollPane;
    private JPanel allTab;
    private JButton btnGotoNow;
    private JPanel clockTab;
    /**
     * The three-row Current table of previous, current and next events, filled by actionPerformed.
     */
    private JTable currentEvtTable;
    private JPanel currentTab;
    private JComboBox<String> filterBox;
    private JScrollPane fixedScrollPane;
    private JComboBox<String> jComboBox1;
    private JLabel jLabel1;
    /**
     * Shows the same "mm:ss" text as the last tab title and is updated on every tick.
     */
    private JLabel lblElapsedTime;
    private JLabel lblFilter;
    private JPanel mapsTab;
    /**
     * The All table backed by stringModel. adjustViewport selects rows in it and scrolls it.
     */
    private JTable myTable;
    private JScrollPane summaryPane;
    private JPanel summaryTab;
    private JTabbedPane tabbedPane;
    private JTextArea txtSummary;
    // End of variables declaration//GEN-END:variables

}
