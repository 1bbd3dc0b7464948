/*
 * Shows a Swing internal frame where a user picks a student and types five subject scores, then
 * saves them as one score record. The constructor builds the widgets, then loads every student
 * into the combo box as StuInfo objects holding only an id and a name. The add button checks that
 * each score field is non-empty, builds a StuScore from the text and the selected student, and
 * inserts it through StuScoreDao. Each database action opens its own connection from DbUtil and
 * closes it in a finally block. The combo box is state shared by loading, adding and resetting.
 */
package com.fenlator.view;

import com.fenlator.dao.StuInfoDao;
import com.fenlator.dao.StuScoreDao;
import com.fenlator.model.StuInfo;
import com.fenlator.model.StuScore;
import com.fenlator.util.DbUtil;
import com.fenlator.util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class StuScoreAddInterFrm extends JInternalFrame {
	
	/**
	 * One DbUtil hands out a fresh Connection for each database action; the two DAOs get that
	 * connection passed into each call and never keep one between calls.
	 */
	DbUtil dbUtil = new DbUtil();
	StuInfoDao stuInfoDao = new StuInfoDao();
	StuScoreDao stuScoreDao = new StuScoreDao();

	private JTextField arithmeticScoreTxt;
	private JTextField chineseScoreTxt;
	private JTextField englishScoreTxt;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JTextField javaScoreTxt;
	private JButton jb_Add;
	private JButton jb_Reset;
	/**
	 * Raw type; it holds only the StuInfo objects added by fillStuName, and the default renderer
	 * shows each one through its toString.
	 */
	private JComboBox jcb_stuNameId;
	private JTextField mathScoreTxt;
	
	/**
	 * The order matters: fillStuName adds items to jcb_stuNameId, which exists only after
	 * initComponents has created it.
	 */
	public StuScoreAddInterFrm() {
		initComponents();
		this.setLocation(400, 200);
		fillStuName();
		// The guard is needed because setSelectedIndex(0) on an empty combo box throws
		// IllegalArgumentException, for example when no student rows were loaded.
		if(jcb_stuNameId.getItemCount()>0)
			jcb_stuNameId.setSelectedIndex(0);
	}

	/**
	 * Reads every student row in result-set order and appends one combo box item per row; if any
	 * step throws, the error is printed and the rows already added stay in the list.
	 */
	private void fillStuName() {
		Connection con = null;
		StuInfo stuInfo = null;
		try {
			con = dbUtil.getCon();
			// A new, empty StuInfo is passed as the query criteria, and the loop reads only the id
			// and stuName columns.
			ResultSet rs = stuInfoDao.stuInfoList(con, new StuInfo());
			while(rs.next()){
				// A new object is needed for each row because the combo box keeps references;
				// reusing one instance would make every entry the same student.
				stuInfo = new StuInfo();
				stuInfo.setId(rs.getInt("id"));
				stuInfo.setStuName(rs.getString("stuName"));
				jcb_stuNameId.addItem(stuInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			try {
				dbUtil.closeCon(con);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Creates the widgets, sets the titles and label texts, routes each button and combo event to
	 * a private handler, and then arranges everything with GroupLayout.
	 */
	private void initComponents() {

		jLabel2 = new JLabel();
		mathScoreTxt = new JTextField();
		jLabel3 = new JLabel();
		englishScoreTxt = new JTextField();
		jLabel4 = new JLabel();
		arithmeticScoreTxt = new JTextField();
		jLabel5 = new JLabel();
		javaScoreTxt = new JTextField();
		jLabel6 = new JLabel();
		chineseScoreTxt = new JTextField();
		jLabel7 = new JLabel();
		jcb_stuNameId = new JComboBox<>();
		jb_Add = new JButton();
		jb_Reset = new JButton();

		// Lets the user close the internal frame or minimise it to an icon.
		setClosable(true);
		setIconifiable(true);
		setTitle("\u5b66\u751f\u6210\u7ee9\u6dfb\u52a0");

		jLabel2.setText("\u6570\u5b66\u5206\u6790\u6210\u7ee9\uff1a");
		jLabel3.setText("\u82f1\u8bed\u6210\u7ee9\uff1a");
		jLabel4.setText("Java\u6210\u7ee9\uff1a");
		jLabel5.setText("\u7b97\u6cd5\u5206\u6790\u6210\u7ee9\uff1a");
		jLabel6.setText("\u8bed\u6587\u6210\u7ee9\uff1a");
		jLabel7.setText("\u5b66\u751f\u59d3\u540d\uff1a");
		jcb_stuNameId.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jcb_stuNameIdActionPerformed(evt);
			}
		});

		// ImageIcon does not throw when this file path is missing; the button then shows only its
		// text.
		jb_Add.setIcon(new ImageIcon("D:\\Downlode\\\u7b2c\u4e94\u8bb2\\images\\add.png")); // NOI18N
		jb_Add.setText("\u6dfb\u52a0");
		jb_Add.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jb_AddActionPerformed(evt);
			}
		});

		jb_Reset.setIcon(new ImageIcon("D:\\Downlode\\\u7b2c\u4e94\u8bb2\\images\\reset.png")); // NOI18N
		jb_Reset.setText("\u91cd\u7f6e");
		jb_Reset.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jb_ResetActionPerformed(evt);
			}
		});

		// Horizontally, the labels form one column and the inputs a second one. The combo box is
		// fixed at 127 pixels. The score fields start at 81 pixels and may stretch up to
		// Short.MAX_VALUE, except the English field, which stays at 81. The reset button sits 18
		// pixels in from the trailing edge, and an 82 pixel gap closes the row.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createParallelGroup(
																GroupLayout.Alignment.LEADING)
																.addGroup(
																		layout.createParallelGroup(
																				GroupLayout.Alignment.LEADING)
																				.addComponent(
																						jLabel2)
																				.addComponent(
																						jLabel7,
																						GroupLayout.Alignment.TRAILING))
																.addComponent(
																		jLabel6,
																		GroupLayout.Alignment.TRAILING))
												.addComponent(jLabel5))
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addComponent(jcb_stuNameId,
														GroupLayout.PREFERRED_SIZE,
														127,
														GroupLayout.PREFERRED_SIZE)
												.addGroup(
														layout.createSequentialGroup()
																.addGroup(
																		layout.createParallelGroup(
																				GroupLayout.Alignment.LEADING)
																				.addComponent(
																						mathScoreTxt,
																						GroupLayout.DEFAULT_SIZE,
																						81,
																						Short.MAX_VALUE)
																				.addComponent(
																						arithmeticScoreTxt,
																						GroupLayout.DEFAULT_SIZE,
																						81,
																						Short.MAX_VALUE)
																				.addComponent(
																						chineseScoreTxt,
																						GroupLayout.DEFAULT_SIZE,
																						81,
																						Short.MAX_VALUE)
																				.addComponent(
																						jb_Add))
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		layout.createParallelGroup(
																				GroupLayout.Alignment.LEADING)
																				.addGroup(
																						layout.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																								.addGroup(
																										layout.createSequentialGroup()
																												.addComponent(
																														jLabel4)
																												.addPreferredGap(
																														LayoutStyle.ComponentPlacement.RELATED)
																												.addComponent(
																														javaScoreTxt,
																														GroupLayout.DEFAULT_SIZE,
																														81,
																														Short.MAX_VALUE))
																								.addGroup(
																										layout.createSequentialGroup()
																												.addComponent(
																														jLabel3)
																												.addPreferredGap(
																														LayoutStyle.ComponentPlacement.RELATED)
																												.addComponent(
																														englishScoreTxt,
																														GroupLayout.PREFERRED_SIZE,
																														81,
																														GroupLayout.PREFERRED_SIZE)))
																				.addGroup(
																						GroupLayout.Alignment.TRAILING,
																						layout.createSequentialGroup()
																								.addComponent(
																										jb_Reset)
																								.addGap(18,
																										18,
																										18)))))
								.addGap(82, 82, 82)));
		// Vertically, the student row comes first, then a 40 pixel gap and the score rows, each
		// aligned on the text baseline. A 34 pixel gap sits above the button row and 49 pixels
		// below it.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap(22, Short.MAX_VALUE)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(jLabel7)
												.addComponent(jcb_stuNameId,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE))
								.addGap(40, 40, 40)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addComponent(jLabel2)
												.addGroup(
														layout.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
																.addComponent(
																		mathScoreTxt,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(
																		jLabel3)
																.addComponent(
																		englishScoreTxt,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)))
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
																.addComponent(
																		jLabel4)
																.addComponent(
																		javaScoreTxt,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addComponent(
																		arithmeticScoreTxt,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE))
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		jLabel5,
																		GroupLayout.PREFERRED_SIZE,
																		19,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(
																		layout.createParallelGroup(
																				GroupLayout.Alignment.BASELINE)
																				.addComponent(
																						jLabel6)
																				.addComponent(
																						chineseScoreTxt,
																						GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.PREFERRED_SIZE))))
								.addGap(34, 34, 34)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(jb_Add)
												.addComponent(jb_Reset))
								.addGap(49, 49, 49)));

		// Sizes the frame to the preferred sizes that the two layout groups work out.
		pack();
	}

	/**
	 * Collects the five score texts and the selected student, stops at the first missing value
	 * with a message, and only then opens a connection to insert the record.
	 */
	private void jb_AddActionPerformed(ActionEvent evt) {
		String mathScore = mathScoreTxt.getText();
		String englishScore = englishScoreTxt.getText();
		String arithmeticScore = arithmeticScoreTxt.getText();
		String javaScore = javaScoreTxt.getText();
		String chineseScore = chineseScoreTxt.getText();
		// The fields are checked in this order, and the first empty one ends the method with no
		// database access. Only emptiness is tested; the text goes to StuScore unparsed.
		if(StringUtil.isEmpty(mathScore)){
			JOptionPane.showMessageDialog(null, "数分成绩不能为空");
			return ;
		}
		if(StringUtil.isEmpty(englishScore)){
			JOptionPane.showMessageDialog(null, "英语成绩不能为空");
			return ;
		}
		if(StringUtil.isEmpty(arithmeticScore)){
			JOptionPane.showMessageDialog(null, "算法分析成绩不能为空");
			return ;
		}
		if(StringUtil.isEmpty(javaScore)){
			JOptionPane.showMessageDialog(null, "java成绩不能为空");
			return ;
		}
		if(StringUtil.isEmpty(chineseScore)){
			JOptionPane.showMessageDialog(null, "语文成绩不能为空");
			return ;
		}
		// The combo box holds only StuInfo objects added by fillStuName, so this cast matches what
		// the list contains. It selects nothing when no student was loaded.
		StuInfo stuInfo = (StuInfo)jcb_stuNameId.getSelectedItem();
		if(stuInfo == null){
			JOptionPane.showMessageDialog(null, "学生姓名不能为空");
			return ;
		}
		// The student's id goes into the score record alongside the name, so the record points
		// back to the StuInfo row.
		int stuNameId = stuInfo.getId();
		String stuName = stuInfo.getStuName();
		// The values follow the StuScore constructor's parameter order, in which the Java score
		// comes before the arithmetic score, not the order the fields were read in.
		StuScore stuScore = new StuScore(stuName, mathScore, englishScore, javaScore, arithmeticScore, chineseScore, stuNameId);
		Connection con = null;
		try {
			// This connection is separate from the one fillStuName used and lives only for this
			// insert.
			con = dbUtil.getCon();
			int addNum = stuScoreDao.stuScoreAdd(con, stuScore);
			// Success means exactly one affected row. A count of 0 or more than 1 shows the
			// failure message and keeps the typed values, so the user can try again.
			if(1==addNum){
				JOptionPane.showMessageDialog(null, "成绩添加成功");
				// The form is cleared only after a confirmed insert.
				resetValue();
			}else{
				JOptionPane.showMessageDialog(null, "成绩添加失败");
			}
		} catch (Exception e) {
			// An exception shows the same failure message as a wrong row count, and its detail
			// goes only to the printed stack trace.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "成绩添加失败");
		} finally{
			try {
				// Closing in finally releases the connection whether the insert succeeded,
				// returned a wrong count or threw.
				dbUtil.closeCon(con);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Empties all five score fields and selects the first student again; the item count guard
	 * avoids the IllegalArgumentException that setSelectedIndex(0) throws on an empty list.
	 */
	private void resetValue() {
		mathScoreTxt.setText("");
		englishScoreTxt.setText("");
		arithmeticScoreTxt.setText("");
		javaScoreTxt.setText("");
		chineseScoreTxt.setText("");
		if(jcb_stuNameId.getItemCount()>0)
			jcb_stuNameId.setSelectedIndex(0);
	}

	/**
	 * The reset button runs the same clearing as a successful add, without touching the database.
	 */
	private void jb_ResetActionPerformed(ActionEvent evt) {
		resetValue();
	}

	private void jcb_stuNameIdActionPerformed(ActionEvent evt) {

	}

}
