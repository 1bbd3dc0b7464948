/*
 * Builds the application's main window: a maximised frame whose content is a single desktop pane,
 * with a background image on that pane's lowest layer and a menu bar whose items open internal
 * frames on the pane. initComponents creates and wires every component, then the constructor
 * maximises the frame, and main runs both on the Swing event thread. Each menu handler creates a
 * fresh internal frame, makes it visible and adds it to the shared desktop pane, so repeated
 * clicks open separate copies. The exit item asks for confirmation before disposing the frame.
 */
package com.fenlator.view;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * 主界面
 *
 */
public class MainFrm extends JFrame {
    private JLabel jLabel1;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenu jMenu4;
    private JMenuBar jMenuBar1;
    private JMenuItem jmiAbout;
    private JMenuItem jmiExit;
    private JMenuItem jmiStuInfoAdd;
    private JMenuItem jmiStuInfoManager;
    private JMenuItem jmiStuScoreAdd;
    private JMenuItem jmiStuScoreManage;
    /**
     * Shared container for the background label and for every internal frame the menu handlers
     * open; the shown code adds to it but never removes from it.
     */
    private JDesktopPane desktopPane;

    /**
     * Throws IOException when the background image cannot be read, in which case no frame is
     * produced.
     */
    public MainFrm() throws IOException {
        initComponents();
        // Maximising runs after initComponents has packed, so the packed size serves only as the
        // restored size and the window opens filling the screen in both directions.
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
    }

    /**
     * Creates every component first, then configures and nests them from the bottom up: items into
     * sub-menus, sub-menus into the first top-level menu, menus into the bar. Last, the layout
     * sizes the desktop pane and pack() computes the frame size.
     */
    private void initComponents() throws IOException {
        jLabel1 = new JLabel();
        desktopPane = new JDesktopPane();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenu3 = new JMenu();
        jmiStuInfoAdd = new JMenuItem();
        jmiStuInfoManager = new JMenuItem();
        jMenu4 = new JMenu();
        jmiStuScoreAdd = new JMenuItem();
        jmiStuScoreManage = new JMenuItem();
        jmiExit = new JMenuItem();
        jMenu2 = new JMenu();
        jmiAbout = new JMenuItem();
        JLabel jLbg=new JLabel();

        // The title-bar close button ends the JVM without the confirmation that the exit menu item
        // asks for.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        this.setTitle("学生信息管理系统主界面");

        desktopPane.addContainerListener(new java.awt.event.ContainerAdapter() {
            public void componentAdded(java.awt.event.ContainerEvent evt) {
            }
            public void componentRemoved(java.awt.event.ContainerEvent evt) {
                desktopPaneComponentRemoved(evt);
            }
        });
        // 从类路径加载背景图片
        Image icon = ImageIO.read(this.getClass().getClassLoader().getResource("log.jpg"));
        // 将背景图放在JLabel里
        ImageIcon iconbg=new ImageIcon(icon);
        jLbg.setIcon(iconbg);

        // 将背景标签添加到桌面面板
        jLbg.setBounds(0, 0, iconbg.getIconWidth(), iconbg.getIconHeight());
        // Integer.MIN_VALUE puts the label on the lowest layer, so internal frames added later
        // without a layer land on the default layer 0 and always paint above it. The bounds set
        // just before are required because a layered pane has no layout manager to size the label.
        desktopPane.add(jLbg, Integer.valueOf(Integer.MIN_VALUE));


        // Menu icons are loaded from absolute file-system paths. ImageIcon does not throw when
        // such a file is absent; it yields an icon with no image, and the menu still works.
        jMenu1.setIcon(new ImageIcon("D:\\Downlode\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码 (1)\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码\\images\\base.png")); // NOI18N
        jMenu1.setText("基本数据维护");

        jMenu3.setIcon(new ImageIcon("D:\\Downlode\\20140527060721257_easyicon_net_12.8383233533.png")); // NOI18N
        jMenu3.setText("学生信息");

        jmiStuInfoAdd.setText("添加学生信息");
        jmiStuInfoAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiStuInfoAddActionPerformed(evt);
            }
        });
        jMenu3.add(jmiStuInfoAdd);

        jmiStuInfoManager.setText("学生信息维护");
        jmiStuInfoManager.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiStuInfoManagerActionPerformed(evt);
            }
        });
        jMenu3.add(jmiStuInfoManager);

        // Both sub-menus and the exit item live in this first top-level menu, in the order they
        // are added.
        jMenu1.add(jMenu3);

        jMenu4.setIcon(new ImageIcon("D:\\Downlode\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码 (1)\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码\\images\\edit.png")); // NOI18N
        jMenu4.setText("学生成绩");

        jmiStuScoreAdd.setText("成绩添加");
        jmiStuScoreAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiStuScoreAddActionPerformed(evt);
            }
        });
        jMenu4.add(jmiStuScoreAdd);

        jmiStuScoreManage.setText("成绩维护");
        jmiStuScoreManage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiStuScoreManageActionPerformed(evt);
            }
        });
        jMenu4.add(jmiStuScoreManage);

        jMenu1.add(jMenu4);

        jmiExit.setIcon(new ImageIcon("D:\\Downlode\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码 (1)\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码\\images\\exit.png")); // NOI18N
        jmiExit.setText("退出系统");
        jmiExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiExitActionPerformed(evt);
            }
        });
        jMenu1.add(jmiExit);

        jMenuBar1.add(jMenu1);

        jMenu2.setIcon(new ImageIcon("D:\\Downlode\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码 (1)\\[www.java1234.com]Swing入门级项目全程实录-第二讲源码\\images\\about.png")); // NOI18N
        jMenu2.setText("关于我们");

        jmiAbout.setIcon(new ImageIcon("D:\\Downlode\\[www.java1234.com]Swing入门级项目全程实录-第四讲源码\\images\\me.png")); // NOI18N
        jmiAbout.setText("关于系统");
        jmiAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmiAboutActionPerformed(evt);
            }
        });
        jMenu2.add(jmiAbout);

        jMenuBar1.add(jMenu2);

        // setJMenuBar places the bar above the content pane, outside the layout set up below.
        setJMenuBar(jMenuBar1);

        // Each of the two groups holds only the desktop pane, with a preferred size of 662 by 348
        // and no maximum, so the pane takes all the space the frame gives it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(desktopPane, GroupLayout.DEFAULT_SIZE, 662, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(desktopPane, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
        );

        pack();
    }

    private void desktopPaneComponentRemoved(java.awt.event.ContainerEvent evt) {
    }

    /**
     * Every menu handler follows the same steps. It creates a new internal frame on each click and
     * calls setVisible(true), because a JInternalFrame starts hidden. It then adds the frame to
     * the desktop pane on the default layer, above the background.
     */
    private void jmiStuScoreManageActionPerformed(java.awt.event.ActionEvent evt) {
        StuScoreManageInterFrm stuScoreManageInterFrm = new StuScoreManageInterFrm();
            stuScoreManageInterFrm.setVisible(true);
            desktopPane.add(stuScoreManageInterFrm);
    }

    /**
     * Opens the about frame the same way, so several about frames can be open at once.
     */
    private void jmiAboutActionPerformed(java.awt.event.ActionEvent evt) {
        AboutInterFrm aboutInterFrm = new AboutInterFrm();
        aboutInterFrm.setVisible(true);
        desktopPane.add(aboutInterFrm);
    }

    private void jmiStuScoreAddActionPerformed(java.awt.event.ActionEvent evt) {
        StuScoreAddInterFrm stuScoreAddInterFrm = new StuScoreAddInterFrm();
            stuScoreAddInterFrm.setVisible(true);
            desktopPane.add(stuScoreAddInterFrm);
    }

    private void jmiStuInfoManagerActionPerformed(java.awt.event.ActionEvent evt) {
        StuInfoManagerInterFrm stuInfoManagerInterFrm = new StuInfoManagerInterFrm();
        stuInfoManagerInterFrm.setVisible(true);
        desktopPane.add(stuInfoManagerInterFrm);
    }

    /**
     * Opens the add-student form, which positions itself and creates its own database helpers.
     */
    private void jmiStuInfoAddActionPerformed(java.awt.event.ActionEvent evt) {
            StuInfoInterFrm addstuInfoInterFrm = new StuInfoInterFrm();
            addstuInfoInterFrm.setVisible(true);
            desktopPane.add(addstuInfoInterFrm);
    }
    //jmiExit 退出按钮 jmiExitActionPerformed
    private void jmiExitActionPerformed(java.awt.event.ActionEvent evt) {
        // With a null parent the dialog is centred on the screen and offers Yes, No and Cancel.
        int result=JOptionPane.showConfirmDialog(null,"是否退出系统");
        // Only YES_OPTION closes the window; No, Cancel and dismissing the dialog (CLOSED_OPTION)
        // all leave it open.
        if(result==JOptionPane.YES_OPTION){//判断下用户是否真的要退出系统
            // dispose() releases the frame instead of calling System.exit, so the JVM ends only
            // once no other displayable window or non-daemon thread keeps it alive. EXIT_ON_CLOSE
            // plays no part here because it reacts only to the window's close button.
            dispose();//关闭主窗口
        }
    }

    public static void main(String args[]) {
        // invokeLater builds and shows the frame on the event dispatch thread, where Swing
        // components are meant to be created and used.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    new MainFrm().setVisible(true);
                } catch (IOException e) {
                    // If the background image cannot be read, the constructor fails, so the stack
                    // trace is printed and no window is shown.
                    e.printStackTrace();//图片读取异常
                }
            }
        });
    }
}
