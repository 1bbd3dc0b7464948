/*
 * Exercises the main window: every menu item must put its own internal frame on the desktop, the
 * background label must lie beneath opened frames at exactly its image size, and the exit item
 * must ask before disposing the window. Each test gets a fresh main window from UiSupport, whose
 * cleanup disposes all windows afterwards.
 */
package com.fenlator.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Test;

public class MainFrmTest extends UiSupport {

    @Test
    public void eachMenuItemPutsItsFrameOnTheDesktop() throws Exception {
        // open throws an AssertionError when no frame of the given class reached the desktop, so
        // each line both picks the item and checks its frame.
        open("jmiStuInfoAdd", StuInfoInterFrm.class);
        open("jmiStuInfoManager", StuInfoManagerInterFrm.class);
        open("jmiStuScoreAdd", StuScoreAddInterFrm.class);
        open("jmiStuScoreManage", StuScoreManageInterFrm.class);
        assertEquals("关于系统", open("jmiAbout", AboutInterFrm.class).getTitle());
    }

    @Test
    public void theBackgroundShowsAtItsImageSizeBelowAnOpenedFrame() throws Exception {
        JInternalFrame frm = open("jmiAbout", AboutInterFrm.class);
        JDesktopPane desktop = (JDesktopPane) frm.getParent();
        // Swing keeps the highest-indexed child lowest in the stacking order, so the last
        // component is the one drawn beneath every frame.
        Component bottom = desktop.getComponent(desktop.getComponentCount() - 1);
        assertTrue(bottom instanceof JLabel);
        Icon icon = ((JLabel) bottom).getIcon();
        assertEquals(new Dimension(icon.getIconWidth(), icon.getIconHeight()), bottom.getSize());
    }

    @Test
    public void exitAnsweredNoKeepsTheWindowAndYesDisposesIt() throws Exception {
        MainFrm main = startMain();
        click(main, "jmiExit");
        // answer returns the confirm dialog's message, so this checks the question while declining
        // it.
        assertEquals("是否退出系统", answer(JOptionPane.NO_OPTION));
        // A window stays displayable until disposed, so declining must leave it alive.
        assertTrue(main.isDisplayable());
        // The first dialog was closed by the answer above, so a second click is needed to raise a
        // new one.
        click(main, "jmiExit");
        answer(JOptionPane.YES_OPTION);
        assertFalse(main.isDisplayable());
    }
}
