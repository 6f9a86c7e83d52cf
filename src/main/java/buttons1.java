/*
 * Builds a narrow vertical tool panel and gives every button the same bt_listen, which turns each
 * button's action command into a call on theframe. Rows are stacked top to bottom with vertical
 * struts between them: two pen toggles, the move toggle with the spin button, copy, three layer
 * toggles, flatten, save and help. Icons for the pen, move and spin buttons are loaded through the
 * applet's getim2 before any button is made, and colours come from theframe's color1 and color3.
 */
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
* This class creates the pen, move, copy, layer, flatten, save and help buttons
*/

public class buttons1 extends JPanel {
  /**
   * Only the pen, move and spin buttons use icons; the other buttons show text labels.
   */
  ImageIcon imove,ispin,ipen1,ipen2;
  /**
   * Toggles keep a selected state. The pen pair and the layer trio are each put in a ButtonGroup,
   * so only one button in each group is selected at a time.
   */
  JToggleButton  bt_move,bt_pen1,bt_pen2,bt_lay1,bt_lay2,bt_lay3;
  /**
   * Plain buttons act once per click and hold no selected state. Spin is one of these, unlike
   * move.
   */
  JButton bt_flat,bt_spin,bt_copy,bt_save,bt_help;
  JPanel pen,move,layer,flatten,save,help;
  /**
   * The group is reassigned for the layer trio, so after construction this field refers to the
   * layer group.
   */
  ButtonGroup group;
  theframe app;
  Border emptyborder = new EmptyBorder(0,0,0,0);
  /**
   * One etched border instance is shared by every button.
   */
  EtchedBorder etchedborder = new EtchedBorder();


  public buttons1(theframe app){
    this.app = app;
    setBackground(app.color1);

    // A single listener serves every button. Each action command set below must equal a string
    // that bt_listen compares, or the click does nothing.
    bt_listen lbt_listen = new bt_listen(app);

    // Y_AXIS stacks the row panels vertically, while each row panel lays its own buttons out along
    // X_AXIS.
    setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
    // A count of 1 makes getim2 load images/<name>.gif once; for example "move" reads
    // images/move.gif from the JAR.
    imove = app.aplt.getim2(1,"move");
    ispin = app.aplt.getim2(1,"spin");
    ipen1 = app.aplt.getim2(1,"pen1");
    ipen2 = app.aplt.getim2(1,"pen2");
    // for pen
    pen = new JPanel();
    pen.setLayout(new BoxLayout(pen,BoxLayout.X_AXIS));
    add(Box.createVerticalStrut(5));

    group = new ButtonGroup();
    bt_pen1 = new JToggleButton(ipen1);

    bt_pen1.setBackground(app.color1);
    bt_pen1.setActionCommand("pen1");
    bt_pen1.addActionListener(lbt_listen);
    bt_pen1.setBorder(etchedborder);
    bt_pen1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    pen.add(bt_pen1);
    // BoxLayout can stretch a component up to its maximum size, so capping the maximum keeps each
    // icon button at 28 by 23.
    bt_pen1.setPreferredSize(new Dimension(28,23));
    bt_pen1.setMaximumSize(new Dimension(28,23));
    group.add(bt_pen1);

    pen.add(Box.createHorizontalStrut(1));

    bt_pen2 = new JToggleButton(ipen2);
    bt_pen2.setBackground(app.color1);
    bt_pen2.setActionCommand("pen2");
    bt_pen2.addActionListener(lbt_listen);
    bt_pen2.setBorder(etchedborder);
    bt_pen2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    pen.add(bt_pen2);
    bt_pen2.setPreferredSize(new Dimension(28,23));
    bt_pen2.setMaximumSize(new Dimension(28,23));
    group.add(bt_pen2);
    // Normal pen mode starts selected. setSelected fires no ActionEvent, so pen1f is not called
    // here.
    bt_pen1.setSelected(true);

    add(pen);
    add(Box.createVerticalStrut(3));//gap between pen and drag/spin
    //---------------------------
    // for move
    move = new JPanel();
    move.setLayout(new BoxLayout(move,BoxLayout.X_AXIS));
    // Only the move row panel is given color1 as its background; the other row panels keep the
    // default.
    move.setBackground(app.color1);
    // Move is a toggle in no group, so it stays pressed until clicked again.
    bt_move = new JToggleButton(imove);

    bt_move.setBackground(app.color1);
    bt_move.setActionCommand("move");
    bt_move.addActionListener(lbt_listen);
    bt_move.setBorder(etchedborder);

    bt_move.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    move.add(bt_move);
    bt_move.setPreferredSize(new Dimension(28,23));
    bt_move.setMaximumSize(new Dimension(28,23));

    move.add(Box.createHorizontalStrut(1));//gap between drag and spin

    bt_spin = new JButton(ispin);

    bt_spin.setBackground(app.color1);
    bt_spin.setActionCommand("spin");
    bt_spin.addActionListener(lbt_listen);
    bt_spin.setBorder(etchedborder);
    bt_spin.setFocusPainted(false);
    bt_spin.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    move.add(bt_spin);
    bt_spin.setPreferredSize(new Dimension(28,23));
    bt_spin.setMaximumSize(new Dimension(28,23));

    add(move);
    add(Box.createVerticalStrut(3));//gap between drag/spin and others
    //-----------------------------
    JPanel copy_panel = new JPanel();
    copy_panel.setLayout(new BoxLayout(copy_panel,BoxLayout.X_AXIS));
    // for copy bulbs
    bt_copy = new JButton(" copy ");
    bt_copy.setActionCommand("copy");
    bt_copy.addActionListener(lbt_listen);
    bt_copy.setBorder(etchedborder);
    bt_copy.setFont(new Font("SansSerif",Font.PLAIN,12));
    bt_copy.setForeground(app.color3);
    bt_copy.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    copy_panel.add(bt_copy);
    bt_copy.setPreferredSize(new Dimension(59,20));
    bt_copy.setMaximumSize(new Dimension(59,20));

    add(copy_panel);
    // Text buttons and their row panels are all fixed at 59 by 20, the same width as the whole
    // tool panel.
    copy_panel.setPreferredSize(new Dimension(59,20));
    copy_panel.setMaximumSize(new Dimension(59,20));

    add(Box.createVerticalStrut(3));//gap between copy bulbs and others
    //------------------------------------------------
    // for layers
    layer = new JPanel();
    layer.setLayout(new BoxLayout(layer,BoxLayout.X_AXIS));

    // A fresh group keeps the layer selection independent of the pen selection.
    group = new ButtonGroup();
    bt_lay1 = new JToggleButton("1");

    bt_lay1.setBackground(app.color1);
    bt_lay1.setActionCommand("1");
    bt_lay1.addActionListener(lbt_listen);
    bt_lay1.setBorder(etchedborder);
    bt_lay1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    layer.add(bt_lay1);
    // Three 19-pixel layer toggles with no struts between them take 57 pixels, which fits inside
    // the layer row's 58-pixel cap.
    bt_lay1.setPreferredSize(new Dimension(19,20));
    bt_lay1.setMaximumSize(new Dimension(19,20));

    group.add(bt_lay1);

    bt_lay2 = new JToggleButton("2");

    bt_lay2.setBackground(app.color1);
    bt_lay2.setActionCommand("2");
    bt_lay2.addActionListener(lbt_listen);
    bt_lay2.setBorder(etchedborder);
    bt_lay2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    layer.add(bt_lay2);
    bt_lay2.setPreferredSize(new Dimension(19,20));
    bt_lay2.setMaximumSize(new Dimension(19,20));

    group.add(bt_lay2);

    bt_lay3 = new JToggleButton("3" );

    bt_lay3.setBackground(app.color1);
    bt_lay3.setActionCommand("3");
    bt_lay3.addActionListener(lbt_listen);
    bt_lay3.setBorder(etchedborder);
    bt_lay3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    layer.add(bt_lay3);
    bt_lay3.setPreferredSize(new Dimension(19,20));
    bt_lay3.setMaximumSize(new Dimension(19,20));

    group.add(bt_lay3);
    // Layer 1 starts selected; as with the pen toggle, this does not call lay1f.
    bt_lay1.setSelected(true);

    add(layer);
    layer.setPreferredSize(new Dimension(58,20));
    layer.setMaximumSize(new Dimension(58,20));

    add(Box.createVerticalStrut(1));
    //----------------------------
    // for flatten
    flatten = new JPanel();
    flatten.setLayout(new BoxLayout(flatten,BoxLayout.X_AXIS));

    bt_flat = new JButton("flatten");
    bt_flat.setActionCommand("flat");
    bt_flat.addActionListener(lbt_listen);
    bt_flat.setBorder(etchedborder);
    bt_flat.setFont(new Font("SansSerif",Font.PLAIN,12));
    bt_flat.setForeground(app.color3);
    bt_flat.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    flatten.add(bt_flat);
    bt_flat.setPreferredSize(new Dimension(59,20));
    bt_flat.setMaximumSize(new Dimension(59,20));

    add(flatten);
    flatten.setPreferredSize(new Dimension(59,20));
    flatten.setMaximumSize(new Dimension(59,20));

    add(Box.createVerticalStrut(5));
    //------------------------------
    // for save
    save = new JPanel();
    save.setLayout(new BoxLayout(save,BoxLayout.X_AXIS));

    bt_save = new JButton(" save ");

    bt_save.setActionCommand("save");
    bt_save.addActionListener(lbt_listen);
    bt_save.setBorder(etchedborder);
    bt_save.setFont(new Font("SansSerif",Font.PLAIN,12));
    bt_save.setForeground(app.color3);
    bt_save.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    save.add(bt_save);
    bt_save.setPreferredSize(new Dimension(59,20));
    bt_save.setMaximumSize(new Dimension(59,20));

    add(save);
    save.setPreferredSize(new Dimension(59,20));
    save.setMaximumSize(new Dimension(59,20));

    add(Box.createVerticalStrut(3));
    //-------------------------------
    // for help file

    help = new JPanel();
    help.setLayout(new BoxLayout(help,BoxLayout.X_AXIS));

    bt_help = new JButton(" help ");
    bt_help.setBackground(app.color1);
    bt_help.setActionCommand("help");
    bt_help.addActionListener(lbt_listen);
    bt_help.setBorder(etchedborder);
    bt_help.setFont(new Font("SansSerif",Font.PLAIN,12));
    bt_help.setForeground(app.color3);
    bt_help.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    help.add(bt_help);
    bt_help.setPreferredSize(new Dimension(59,20));
    bt_help.setMaximumSize(new Dimension(59,20));

    add(help);
    help.setPreferredSize(new Dimension(59,20));
    help.setMaximumSize(new Dimension(59,20));

    // The heights set here add up to 169: struts 5+3+3+3+1+5+3 = 23, plus rows
    // 23+23+20+20+20+20+20 = 146. The 172 cap therefore leaves a few pixels to spare.
    setPreferredSize(new Dimension(59,172));
    setMaximumSize(new Dimension(59,172));
  }
}
