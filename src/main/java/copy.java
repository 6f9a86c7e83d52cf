/*
 * Lets the user copy the points of a range of frames from one of three layers into successive
 * frames of a layer, through a modal "copy frames" dialog. copy_dialogf builds the dialog and
 * creates the three frame text fields. copyf reads those fields plus from_val and to_val, and must
 * therefore run on an object whose copy_dialogf has already run. Each source frame's points are
 * appended with addb to the target layer, and app.nextf() advances between target frames, starting
 * at the frame set through app.ds.fnum. The source range may run forward or backward.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

class copy {

	theframe	     app;

	/**
	 * These text fields are created by copy_dialogf and read by copyf; until the dialog has been
	 * built they are null.
	 */
	JTextField	from_beg;
	JTextField	from_end;
	JTextField	to_beg;
	/**
	 * These are 1-based layer numbers kept as strings; copyf subtracts 1 to index app.ds.opnts.
	 */
	String		from_val;
	String		to_val;
	JOptionPane optionPane;
	
	// integers
	int			 from_val_int;
	/**
	 * These ints are recomputed from the strings and fields at the start of every copyf call.
	 */
	int			 to_val_int;
	int			 from_beg_int;
	int			 from_end_int;
	int			 to_beg_int;
	// constructor
	public copy (theframe app) {
	
		this.app = app;
		// Both layers default to 1, the same as the toggle buttons the dialog preselects.
		from_val = "1";
		to_val   = "1";
		
	}
	// copy dialog
	public void copy_dialogf () {
		
			// A fresh dialog and new listeners are built on every call: a layer row above a
			// frame-range row, wrapped in a JOptionPane with "copy" and "cancel" buttons.
			EtchedBorder border2  = new EtchedBorder();
			layerlisten layerlisten = new layerlisten (app);
			framelisten framelisten = new framelisten (app);
			oklisten oklisten     = new oklisten (app);
			JPanel panel_source   = new JPanel();
			panel_source.setBackground(app.color1);
			panel_source.setLayout(new BoxLayout(panel_source, BoxLayout.X_AXIS));
			panel_source.setBorder(new TitledBorder(border2, " source layer ",
					TitledBorder.CENTER, TitledBorder.TOP, new Font("SansSerif",
							Font.PLAIN, 10), Color.blue));
			panel_source.add(Box.createHorizontalStrut(10));
			JToggleButton from_layer1 = new JToggleButton("1");
			from_layer1.setBackground(app.color1);
			// The action commands "from1" to "from3" and "to1" to "to3" let one layerlisten tell
			// the source row from the target row and which layer was chosen.
			from_layer1.setActionCommand("from1");
			from_layer1.addActionListener(layerlisten);
			from_layer1.setBorder(border2);
			panel_source.add(from_layer1);
			from_layer1.setPreferredSize(new Dimension(30, 20));
			from_layer1.setMaximumSize(new Dimension(30, 20));
			panel_source.add(Box.createHorizontalStrut(5));
			JToggleButton from_layer2 = new JToggleButton("2");
			from_layer2.setBackground(app.color1);
			from_layer2.setActionCommand("from2");
			from_layer2.addActionListener(layerlisten);
			from_layer2.setBorder(border2);
			panel_source.add(from_layer2);
			from_layer2.setPreferredSize(new Dimension(30, 20));
			from_layer2.setMaximumSize(new Dimension(30, 20));
			panel_source.add(Box.createHorizontalStrut(5));
			JToggleButton from_layer3 = new JToggleButton("3");
			from_layer3.setBackground(app.color1);
			from_layer3.setActionCommand("from3");
			from_layer3.addActionListener(layerlisten);
			from_layer3.setBorder(border2);
			panel_source.add(from_layer3);
			from_layer3.setPreferredSize(new Dimension(30, 20));
			from_layer3.setMaximumSize(new Dimension(30, 20));
			panel_source.add(Box.createHorizontalStrut(10));
			JPanel panel_target = new JPanel();
			panel_target.setBackground(app.color1);
			panel_target.setLayout(new BoxLayout(panel_target, BoxLayout.X_AXIS));
			panel_target.setBorder(new TitledBorder(border2, " target layer ",
					TitledBorder.CENTER, TitledBorder.TOP, new Font("SansSerif",
							Font.PLAIN, 10), Color.blue));
			panel_target.add(Box.createHorizontalStrut(10));
			JToggleButton to_layer1 = new JToggleButton("1");
			to_layer1.setBackground(app.color1);
			to_layer1.setActionCommand("to1");
			to_layer1.addActionListener(layerlisten);
			to_layer1.setBorder(border2);
			panel_target.add(to_layer1);
			to_layer1.setPreferredSize(new Dimension(30, 20));
			to_layer1.setMaximumSize(new Dimension(30, 20));
			panel_target.add(Box.createHorizontalStrut(5));
			JToggleButton to_layer2 = new JToggleButton("2");
			to_layer2.setBackground(app.color1);
			to_layer2.setActionCommand("to2");
			to_layer2.addActionListener(layerlisten);
			to_layer2.setBorder(border2);
			panel_target.add(to_layer2);
			to_layer2.setPreferredSize(new Dimension(30, 20));
			to_layer2.setMaximumSize(new Dimension(30, 20));
			panel_target.add(Box.createHorizontalStrut(5));
			JToggleButton to_layer3 = new JToggleButton("3");
			to_layer3.setBackground(app.color1);
			to_layer3.setActionCommand("to3");
			to_layer3.addActionListener(layerlisten);
			to_layer3.setBorder(border2);
			panel_target.add(to_layer3);
			to_layer3.setPreferredSize(new Dimension(30, 20));
			to_layer3.setMaximumSize(new Dimension(30, 20));
			panel_target.add(Box.createHorizontalStrut(10));
			// Layer 1 starts selected in both rows, in line with the constructor's "1" defaults.
			to_layer1.setSelected(true);
			from_layer1.setSelected(true);
			JPanel panel_layers = new JPanel();
			panel_layers.setBackground(app.color1);
			panel_layers
					.setLayout(new BoxLayout(panel_layers, BoxLayout.X_AXIS));
			panel_layers.setBorder(new TitledBorder(border2,
					" select source and target layers for copy ",
					TitledBorder.LEFT, TitledBorder.TOP, new Font("SansSerif",
							Font.PLAIN, 10), Color.blue));
			panel_layers.add(Box.createHorizontalStrut(10));
			panel_layers.add(panel_source);
			panel_layers.add(Box.createHorizontalStrut(5));
			panel_layers.add(panel_target);
			panel_layers.add(Box.createHorizontalStrut(10));

			panel_source.setPreferredSize(new Dimension(115, 60));
			panel_source.setMaximumSize(new Dimension(115, 60));
			panel_target.setPreferredSize(new Dimension(115, 60));
			panel_target.setMaximumSize(new Dimension(115, 60));
			panel_layers.setPreferredSize(new Dimension(240, 100));
			panel_layers.setMaximumSize(new Dimension(240, 100));
			// Each ButtonGroup makes its row exclusive: selecting a layer deselects the other two
			// in that row.
			ButtonGroup group_from = new ButtonGroup();
			group_from.add(from_layer1);
			group_from.add(from_layer2);
			group_from.add(from_layer3);
			ButtonGroup group_to = new ButtonGroup();
			group_to.add(to_layer1);
			group_to.add(to_layer2);
			group_to.add(to_layer3);
			// source range
			JPanel panel_range = new JPanel();
			panel_range.setBackground(app.color1);
			panel_range.setLayout(new BoxLayout(panel_range, BoxLayout.X_AXIS));
			panel_range.setBorder(new TitledBorder(border2, " source range ",
					TitledBorder.CENTER, TitledBorder.TOP, new Font("SansSerif",
							Font.PLAIN, 10), Color.blue));
			panel_range.add(Box.createHorizontalStrut(10));
			// The default range 1 to app.ds.totf covers every frame.
			this.from_beg = new JTextField("1");
			this.from_beg.setActionCommand("from_beg");
			// framelisten fires only when Enter is pressed, but copyf reads getText() directly, so
			// typed values count even without Enter.
			this.from_beg.addActionListener(framelisten);
			this.from_beg.setBorder(border2);
			panel_range.add(this.from_beg);
			this.from_beg.setPreferredSize(new Dimension(37, 20));
			this.from_beg.setMaximumSize(new Dimension(37, 20));
			JLabel to_label = new JLabel(" to ");
			from_layer1.setBackground(app.color1);
			to_label.setHorizontalAlignment(SwingConstants.CENTER);
			to_label.setVerticalAlignment(SwingConstants.CENTER);
			to_label.setFont(new Font("SansSerif", Font.PLAIN, 10));
			panel_range.add(to_label);
			to_label.setPreferredSize(new Dimension(20, 20));
			to_label.setMaximumSize(new Dimension(20, 20));
			this.from_end = new JTextField(String.valueOf(app.ds.totf));
			this.from_end.setActionCommand("from_end");
			this.from_end.addActionListener(framelisten);
			this.from_end.setBorder(border2);
			panel_range.add(this.from_end);
			from_end.setPreferredSize(new Dimension(37, 20));
			from_end.setMaximumSize(new Dimension(37, 20));
			panel_range.add(Box.createHorizontalStrut(10));
			panel_range.setPreferredSize(new Dimension(140, 60));
			panel_range.setMaximumSize(new Dimension(140, 60));
			JPanel panel_to = new JPanel();
			panel_to.setBackground(app.color1);
			panel_to.setLayout(new BoxLayout(panel_to, BoxLayout.X_AXIS));
			panel_to.setBorder(new TitledBorder(border2, " target frame ",
					TitledBorder.CENTER, TitledBorder.TOP, new Font("SansSerif",
							Font.PLAIN, 10), Color.blue));
			panel_to.add(Box.createHorizontalStrut(17));
			// The default target is one past the last frame: with totf 10 the field shows 11 and
			// writing starts at a new frame 11. copyf clamps larger numbers to it.
			this.to_beg = new JTextField(String.valueOf(app.ds.totf + 1));
			this.to_beg.setActionCommand("to_beg");
			this.to_beg.addActionListener(framelisten);
			this.to_beg.setBorder(border2);
			panel_to.add(this.to_beg);
			panel_to.add(Box.createHorizontalStrut(17));
			this.to_beg.setPreferredSize(new Dimension(40, 20));
			this.to_beg.setMaximumSize(new Dimension(40, 20));
			panel_to.setPreferredSize(new Dimension(75, 60));
			panel_to.setMaximumSize(new Dimension(75, 60));
			JPanel panel_fr_range = new JPanel();
			panel_fr_range.setBackground(app.color1);
			panel_fr_range.setLayout(new BoxLayout(panel_fr_range,BoxLayout.X_AXIS));
			panel_fr_range.setBorder(new TitledBorder(border2,
					" enter source and target frame ranges ",
					TitledBorder.LEFT, TitledBorder.TOP, new Font("SansSerif",
							Font.PLAIN, 10), Color.blue));
			panel_fr_range.add(Box.createHorizontalStrut(10));
			panel_fr_range.add(panel_range);
			panel_fr_range.add(Box.createHorizontalStrut(5));
			panel_fr_range.add(panel_to);
			panel_fr_range.add(Box.createHorizontalStrut(10));
			panel_fr_range.setPreferredSize(new Dimension(240, 100));
			panel_fr_range.setMaximumSize(new Dimension(240, 100));
			// final panel
			JPanel panel_final = new JPanel();
			panel_final.setBackground(app.color1);
			panel_final.setLayout(new BoxLayout(panel_final, BoxLayout.Y_AXIS));
			panel_final.add(panel_layers);
			panel_final.add(Box.createVerticalStrut(10));
			panel_final.add(panel_fr_range);
			panel_final.add(Box.createVerticalStrut(10));
			panel_final.setPreferredSize(new Dimension(240, 210));
			panel_final.setMaximumSize(new Dimension(240, 210));

			JPanel panel_everything = new JPanel();
			panel_everything.setBackground(app.color1);
			panel_everything.setLayout(new BoxLayout(panel_everything, BoxLayout.X_AXIS));
			panel_everything.add(panel_final);
			panel_everything.add(Box.createHorizontalStrut(10));

			final String btnString1 = "copy";
			final String btnString2 = "cancel";
			Object[] options = { btnString1, btnString2 };

			// Create the JOptionPane.
			final JOptionPane optionPane = new JOptionPane(panel_everything, JOptionPane.PLAIN_MESSAGE,
					JOptionPane.YES_NO_OPTION, null, options, null);

			// Make a custom dialog bearing the title.
			final JDialog dialog = new JDialog(app, "copy frames", true);
			dialog.setContentPane(optionPane);
			dialog.setBackground(app.color1);

			// Close the dialog on any option pane change while it is showing,
			// copying first if "copy" was chosen.
			optionPane
					.addPropertyChangeListener(new PropertyChangeListener() {
						public void propertyChange(PropertyChangeEvent e) {
							Object value = optionPane.getValue();

							if (dialog.isVisible()) {
								// The == comparison works because options holds the same interned
								// "copy" literal that this check names.
								if (value == "copy") {
									try {
										app.cp.copyf();
									} catch (NumberFormatException ex) {
										// a frame field that is not a number: nothing is copied
									}
								}
								// close the dialog;
								dialog.dispose();
							}
						}
					});
			// pack() sizes the dialog to the preferred sizes of the nested panels before it is
			// shown.
			dialog.pack();
			dialog.setVisible(true);
		}
	// copy frames do NOT erase if copy as same layer
	public void copyf () {
			lpoints pntf;
			frame_obj frm1, frm2;
			int   from_cnt = 0;
			int   from = 0;
			int   from_temp = 0;
			int   i;
			// Layer numbers 1 to 3 become indices 0 to 2 into app.ds.opnts.
			from_val_int = Integer.parseInt (from_val) - 1;
			to_val_int   = Integer.parseInt (to_val)   - 1;
			// All parsing happens before app.ds.fnum or nextf() is touched, so a field that is not
			// a number throws before any frame changes.
			from_beg_int = Integer.parseInt(from_beg.getText());
			from_end_int = Integer.parseInt(from_end.getText());
			to_beg_int   =  Integer.parseInt(to_beg.getText());

			// Zero and negative frame numbers are raised to 1.
			if (from_beg_int <= 0)
				from_beg_int = 1;
			if (from_end_int <= 0)
				from_end_int = 1;
			if (to_beg_int <= 0)
				to_beg_int = 1;
			// make sure "to" is inside range;
			if (to_beg_int > app.ds.totf + 1)
				to_beg_int = app.ds.totf + 1;
			// FORWARD
			if (from_end_int >= from_beg_int) {
				if (from_end_int > app.ds.totf)
					from_end_int = app.ds.totf;
				from_cnt = from_end_int - from_beg_int + 1;
				from_temp = from_beg_int;
			}
			// BACKWARD
			else if (from_end_int < from_beg_int) {
				// Backward case, where only the begin is clamped. Example: begin 8, end 3 gives
				// count 6, reading frames 8, 7, ..., 3. Setting from = 1 picks the descending
				// loop.
				if (from_beg_int > app.ds.totf)
					from_beg_int = app.ds.totf;
				from_cnt = from_beg_int - from_end_int + 1;
				from_temp = from_beg_int;
				from = 1;
			}
			// fnum is placed one below the target's index, and nextf() runs once before any point
			// is added, so the target frame gets the first. After that, each further source frame
			// gets one more nextf().
			app.ds.fnum = to_beg_int -2;
			app.nextf();
			if (from == 0) {
				for (int k = 0; k < from_cnt; k++) {
					// Frame numbers are 1-based, while the frm vector is 0-based, hence from_temp
					// - 1.
					frm1 = (frame_obj) app.ds.opnts[from_val_int].frm
							.elementAt(from_temp - 1);
					// A source frame with no points adds nothing, yet it still uses up one target
					// frame through nextf().
					if (frm1.pcnt > 0) {
						for (i = 0; i < frm1.pcnt; i++) {
							pntf = (lpoints) frm1.pnt.elementAt(i);
							// Points are appended with their colour, and points already in the
							// target frame stay.
							app.ds.opnts[to_val_int].addb(pntf.p, pntf.col);
						}

					}
					from_temp++;
					// Skipping the call after the last source frame means nextf() runs from_cnt
					// times in total, counting the call before the loop.
					if (k != (from_cnt - 1))
						app.nextf();
				}
			}  else if (from == 1) {
					for (int k = 0; k < from_cnt; k++) {
						frm1 = (frame_obj) app.ds.opnts[from_val_int].frm
								.elementAt(from_temp-1);
						if (frm1.pcnt > 0) {
							for (i = 0; i < frm1.pcnt; i++) {
								pntf = (lpoints) frm1.pnt.elementAt(i);
								app.ds.opnts[to_val_int].addb(pntf.p, pntf.col);
							}
						}
						// Stepping down walks the source frames from the larger number to the
						// smaller one.
						from_temp--;
						if (k != (from_cnt - 1))
							app.nextf();
					}
				}
			} // end copyf
	}
