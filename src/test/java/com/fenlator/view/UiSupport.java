/*
 * Tests follow a fixed order with these helpers: open starts the main window and picks a menu
 * item, type fills fields, click posts a button press without waiting, then answer handles a
 * dialog or idle waits when none shows, before results are read with text, tableRows or rows.
 * Components are reached through their private fields by name. student and score seed rows
 * straight through JDBC and return generated ids.
 */
package com.fenlator.view;

import com.fenlator.util.DbUtil;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;

/**
 * Drives the frames as a user would, on the event thread, against the db_student database.
 * Rows the tests make carry the name prefix P and are deleted after each test.
 */
public abstract class UiSupport {
    /**
     * The nanoTime part differs between runs, so queries matching P followed by a wildcard never
     * see an earlier run's leftovers.
     */
    static final String P = "ut" + System.nanoTime() + "_";

    @After
    public void cleanUp() throws Exception {
        // Every window is disposed, including dialogs left open, so the next test starts with none
        // showing.
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
        // Only student rows are deleted by this statement; score rows are not named here.
        update("delete from t_stuInfo where stuName like ?", P + "%");
    }

    /**
     * invokeAndWait blocks until the task has run; the list carries its result out of the lambda,
     * and checked exceptions are wrapped to pass through Runnable. It must not be called on the
     * event thread itself, where invokeAndWait throws an Error.
     */
    static <T> T onEdt(Callable<T> task) throws Exception {
        List<T> result = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.add(task.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // A null result is stored as a list entry, so tasks returning null work.
        return result.get(0);
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String field) throws Exception {
        // getDeclaredField sees only fields declared by the owner's own class, not inherited ones;
        // the unchecked cast fails at the caller's assignment if the type differs.
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    static MainFrm startMain() throws Exception {
        return onEdt(() -> {
            MainFrm m = new MainFrm();
            m.setVisible(true);
            return m;
        });
    }

    /** Starts the main window and picks the menu item, returning the internal frame it opened. */
    static <T extends JInternalFrame> T open(String menuItem, Class<T> type) throws Exception {
        // Each call builds a new main window, so a test calling open twice gets two.
        MainFrm main = startMain();
        AbstractButton item = get(main, menuItem);
        onEdt(() -> {
            // doClick runs the listeners at once inside this task, so the frame is on the desktop
            // when it returns.
            item.doClick();
            return null;
        });
        JDesktopPane desktop = get(main, "desktopPane");
        // The first frame of the requested class is returned.
        for (JInternalFrame f : desktop.getAllFrames()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(menuItem + " opened no " + type.getSimpleName());
    }

    static void type(Object frame, String field, String text) throws Exception {
        JTextField txt = get(frame, field);
        onEdt(() -> {
            txt.setText(text);
            return null;
        });
    }

    static String text(Object frame, String field) throws Exception {
        JTextField txt = get(frame, field);
        return onEdt(txt::getText);
    }

    /** Clicks without waiting, since the click may open a modal dialog. */
    static void click(Object owner, String field) throws Exception {
        AbstractButton b = get(owner, field);
        // invokeLater returns at once; a modal dialog raised by the click would otherwise block
        // this thread until answered, so answer could never reach it.
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Waits for the click's work to end when it shows no dialog. */
    static void idle() throws Exception {
        // The event thread runs tasks in order, so this empty task finishes only after the earlier
        // click has been handled.
        onEdt(() -> null);
    }

    /** Presses the mouse on a table row, as a user's click does. */
    static void pressRow(JTable table, int row) throws Exception {
        onEdt(() -> {
            // The press lands 2 pixels inside the top-left corner of the row's first cell.
            Rectangle r = table.getCellRect(row, 0, true);
            // Only a press is sent, with no release or click event, so the frames must react on
            // mouse press.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    static List<String> tableRows(JTable table) throws Exception {
        return onEdt(() -> {
            List<String> rows = new ArrayList<>();
            for (int r = 0; r < table.getRowCount(); r++) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < table.getColumnCount(); c++) {
                    // String.valueOf turns a null cell into the text null instead of failing.
                    cells.add(String.valueOf(table.getValueAt(r, c)));
                }
                rows.add(String.join(",", cells));
            }
            return rows;
        });
    }

    /** Waits for the showing message or confirm dialog, answers it and returns its message. */
    static String answer(int option) throws Exception {
        // Polls every 20 milliseconds for up to 10 seconds before failing.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                // Dialogs built by JOptionPane hold the pane as their content pane's first child;
                // isShowing skips hidden ones.
                if (w instanceof JDialog && w.isShowing()
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    onEdt(() -> {
                        // Setting the value closes the pane's dialog and hands that option back to
                        // the code that showed it.
                        pane.setValue(option);
                        return null;
                    });
                    // Lets the code that follows the dialog run before the caller checks the
                    // outcome.
                    idle();
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog showed");
    }

    static int update(String sql, Object... args) throws Exception {
        DbUtil dbUtil = new DbUtil();
        Connection con = dbUtil.getCon();
        try {
            // Generated keys are asked for so an insert returns its new id; deletes yield none and
            // return 0.
            PreparedStatement pstmt = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                // JDBC parameters are numbered from 1.
                pstmt.setObject(i + 1, args[i]);
            }
            pstmt.executeUpdate();
            ResultSet keys = pstmt.getGeneratedKeys();
            return keys.next() ? keys.getInt(1) : 0;
        } finally {
            // The connection is closed in finally, so it is released even when the statement
            // fails.
            dbUtil.closeCon(con);
        }
    }

    static List<String> rows(String sql, Object... args) throws Exception {
        DbUtil dbUtil = new DbUtil();
        Connection con = dbUtil.getCon();
        try {
            PreparedStatement pstmt = con.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) {
                pstmt.setObject(i + 1, args[i]);
            }
            ResultSet rs = pstmt.executeQuery();
            List<String> rows = new ArrayList<>();
            while (rs.next()) {
                List<String> cells = new ArrayList<>();
                // Columns are numbered from 1; a null column joins as the text null.
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    cells.add(rs.getString(c));
                }
                rows.add(String.join(",", cells));
            }
            return rows;
        } finally {
            dbUtil.closeCon(con);
        }
    }

    static int student(String name) throws Exception {
        // The fixed S0, C0 and M values are what the manager test expects for seeded students.
        return update("insert into t_stuInfo(stuName, stuId, classId, sex) values(?, 'S0', 'C0', 'M')", name);
    }

    static int score(int stuNameId) throws Exception {
        // The five scores are stored as the strings 1 to 5, and the new score row's id is
        // returned.
        return update("insert into t_stuScore(stuNameId, mathScore, englishScore, javaScore, arithmeticScore, chineseScore)"
                + " values(?, '1', '2', '3', '4', '5')", stuNameId);
    }
}
