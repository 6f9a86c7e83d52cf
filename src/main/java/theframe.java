/*
 * Main window of the array program, which switches between a play view, where pscreen ps runs an
 * animation from a sample list, and a design view, where dscreen ds edits three layer objects
 * frame by frame. The constructor builds the menus and toolbars, loads a user design when the
 * applet's "num" parameter is set, and opens in the play view. The public handlers change ds's
 * shared state (cval, bgcol, fnum, totf, anim_obj_num, mv), mostly leave move mode first through
 * toggle_offs, and hand focus back to ds. playf and designf swap the content pane's components,
 * and the frame slider is kept at fnum+1 out of totf.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class theframe extends JFrame {
  /**
   * Design board: holds the zero-based current frame fnum, the frame count totf, the three layer
   * objects opnts indexed by anim_obj_num, and the bulbs recolored by backgroundf.
   */
  dscreen ds;
  /**
   * Play screen; its p_anim is the animation shown, taken either from the sample set or from
   * ds.d_anim.
   */
  pscreen ps;
  samples_applet samp;
  array aplt;
  toolbar1 tbar1;
  toolbar2 tbar2;
  toolbar3 tbar3;
  iohtml io_html; 
  copy cp;
  int num_frames, num_anims;
  /**
   * backgroundf recolors ds.designb[0..num_bulbs-1]; refreshf redraws the last of these.
   */
  int num_bulbs = 988;
  int bg[];
  /**
   * Background color handed to ds by backgroundf, copied from cval.
   */
  int bgcol;
  /**
   * Color last chosen through palf and copied into ds.cval; backgroundf also uses it as the new
   * background.
   */
  int cval;
  /**
   * Zero-based frame shown before the slider moved, used by frame_slidef to tell a forward move
   * from a backward one.
   */
  int last_frame = 1;
  /**
   * Height given to the black filler above the play view.
   */
  int winH;
  /**
   * Number of list entries before "your design": the constructor inserts that item at this list
   * index. List index i plays anims element i-1, so with 5 it maps to element 4.
   */
  int num_samps = 5;
  boolean canbg = true;
  boolean mv = false;
  /**
   * False while this class sets the frame slider itself, and true otherwise.
   */
  boolean frame_slide_mv = true;
  boolean move_selected, spin_selected;
  boolean cntr_key = false;
  boolean firstps = true;
  boolean pen2 = false;
  /**
   * Set when a user file was loaded at startup; designf then runs io_html.conv_anim once and
   * clears it.
   */
  boolean user_file = false;
  /**
   * True while the copy dialog or the startup file load runs; nextf then adds or steps frames
   * without calling the active layer's nextf.
   */
  boolean copy_frames = false;
  /**
   * Starts true and is cleared only after the startup list selection; playf sets it again around
   * its own selection.
   */
  boolean chg_wait = true;

  ImageIcon ibulbs[];
  Vector anims;

  JPanel panel1, panel2, panel3, ps_panel, ps_panel2;
  JPanel filler, dfiller;
  JMenuBar menuBar;
  JMenu menu;
  JMenuItem save_item, quit_item, copy_item, delete_item;
  JMenuItem refresh_item, info_item;
  JRadioButtonMenuItem rb;

  /**
   * Shared by the save, quit, copy, delete and refresh menu items.
   */
  ActionListener ml = new menu_listen1(this);
  ComponentListener cl = new comp_listen(this);

  Color color1= new Color(206, 206, 206); //panel color
  Color color2= new Color(51, 51, 51); //toolbar drag strips color
  Color color3= new Color(51, 51, 102); //tool button text color
  Color color4= new Color(51, 51, 102); //frame count text color

  public theframe(array aplt) {
    super("array");
    this.aplt = aplt;
    this.setSize(590, 510);
    this.setFont(new Font("SansSerif", Font.BOLD, 8));
    ibulbs = aplt.getim(16, "blb");
    // ds and ps are built before the toolbars and the sample set, since the startup code below
    // already sets their fields.
    ds = new dscreen(this, 0, 0, 580, 300);
    ps = new pscreen(this, 0, 0, 580, 300);
    io_html = new iohtml(this);
    cp = new copy(this);

    addComponentListener(cl);

    // The look and feel is set before the menus and toolbars are built, and the tree update
    // applies it to the content pane.
    WindowUtilities.setJavaLookAndFeel();   
    SwingUtilities.updateComponentTreeUI(this.getContentPane());

    // The pane holds one component set at a time: the play view puts filler NORTH, ps_panel CENTER
    // and panel3 SOUTH; the design view puts dfiller NORTH, panel1 WEST, ds CENTER and panel2
    // SOUTH.
    this.getContentPane().setLayout(new BorderLayout(0,0));
    this.getContentPane().setBackground(Color.black);

    ps_panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    ps_panel.setBackground(Color.black);
    ps_panel.add(ps);

    ps.setPreferredSize(new Dimension(520, 360));
    ps.setMaximumSize(new Dimension(520, 360));
    ps_panel.setPreferredSize(new Dimension(520, 360));
    ps_panel.setMaximumSize(new Dimension(520, 360));

// menu //////////////////////////////////////////////////////////////
    menuBar = new JMenuBar();
    this.setJMenuBar(menuBar);

    //file menu
    menu = new JMenu("file");
    menu.getAccessibleContext().setAccessibleDescription("file menu");
    menuBar.add(menu);

    // Alt+S; the false argument makes it fire on key press, which is also what the two-argument
    // form used in the frame menu does.
    save_item = new JMenuItem("save", KeyEvent.VK_S);
    save_item.setAccelerator(KeyStroke.getKeyStroke(
                                    KeyEvent.VK_S, InputEvent.ALT_MASK, false));
    save_item.getAccessibleContext().setAccessibleDescription
      ("save animation to file");
    save_item.addActionListener(ml);
    menu.add(save_item);

    quit_item = new JMenuItem("quit", KeyEvent.VK_Q);
    quit_item.setAccelerator(KeyStroke.getKeyStroke(
                                    KeyEvent.VK_Q, InputEvent.ALT_MASK, false));
    quit_item.getAccessibleContext().setAccessibleDescription
      ("quit array");
    quit_item.addActionListener(ml);
    menu.add(quit_item);

    menu.addSeparator();

    info_item = new JMenuItem("info");
    info_item.addActionListener(new ActionListener() {
      String mes1 = "array applet\n";
      String mes2 = "version date 4-15-2001\n\n";
      String mes3 = "copyright (c) northwind labs\n";
      String mes4 = "all rights reserved\n\nauthor: Jordan Pell\n";
      String mes5 = "contact@northwind.example\n\n";

      public void actionPerformed(ActionEvent a) {
        JOptionPane.showMessageDialog(theframe.this.getContentPane(),
          mes1+mes2+mes3+mes4,
          "info", JOptionPane.PLAIN_MESSAGE, null);
      }
    });
    info_item.getAccessibleContext().setAccessibleDescription("info");
    menu.add(info_item);

    //frame menu
    menu = new JMenu("frame");
    menu.getAccessibleContext().setAccessibleDescription("frame");
    menuBar.add(menu);

    copy_item = new JMenuItem("copy", KeyEvent.VK_C);
    copy_item.setAccelerator(KeyStroke.getKeyStroke(
                                    KeyEvent.VK_C, InputEvent.ALT_MASK));
    copy_item.getAccessibleContext().setAccessibleDescription
      ("copy a range of frames");
    copy_item.addActionListener(ml);
    menu.add(copy_item);

    delete_item = new JMenuItem("delete", KeyEvent.VK_D);
    delete_item.setAccelerator(KeyStroke.getKeyStroke(
                                    KeyEvent.VK_D, InputEvent.ALT_MASK));
    delete_item.getAccessibleContext().setAccessibleDescription
      ("delete current frame");
    delete_item.addActionListener(ml);
    menu.add(delete_item);

    refresh_item = new JMenuItem("refresh", KeyEvent.VK_R);
    refresh_item.setAccelerator(KeyStroke.getKeyStroke(
                                    KeyEvent.VK_R, InputEvent.ALT_MASK));
    refresh_item.getAccessibleContext().setAccessibleDescription
      ("refresh frames");
    refresh_item.addActionListener(ml);
    menu.add(refresh_item);

// menu end //////////////////////////////////////////////////////////

    panel1 = new JPanel();
    panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
    panel2 = new JPanel();
    panel2.setLayout(new BoxLayout(panel2, BoxLayout.X_AXIS));
    panel3 = new JPanel();
    panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));

    tbar1 = new toolbar1(this);
    tbar2 = new toolbar2(this);
    tbar3 = new toolbar3(this);

    panel1.add(tbar1);
    tbar1.setPreferredSize(new Dimension(61, 365));
    tbar1.setMaximumSize(new Dimension(61, 365));
    panel2.add(tbar2);
    tbar2.setPreferredSize(new Dimension(581, 65));
    tbar2.setMaximumSize(new Dimension(581, 65));
    panel2.setPreferredSize(new Dimension(581, 65));
    panel2.setMaximumSize(new Dimension(581, 65));
    panel3.add(tbar3);
    tbar3.setPreferredSize(new Dimension(581, 65));
    tbar3.setMaximumSize(new Dimension(581, 65));
    panel3.setPreferredSize(new Dimension(581, 65));
    panel3.setMaximumSize(new Dimension(581, 65));

    filler = new JPanel();
    filler.setBackground(Color.black);
    filler.setPreferredSize(new Dimension(10, winH));
    filler.setMaximumSize(new Dimension(10, winH));
    dfiller = new JPanel();
    dfiller.setBackground(Color.black);
    dfiller.setPreferredSize(new Dimension(10, 1));
    dfiller.setMaximumSize(new Dimension(10, 1));

    // Only whether "num" is null matters here; its value is not read.
    String par = aplt.getParameter("num");

    // The design starts with one frame at index 0, background color 2 and palette color 0, and the
    // layer objects get inc_frame with 1, 2 and 3 in turn, as nextf and frame_slidef also do.
    ds.bgcol = 2;
    ds.cval = 0;
    ds.fnum = 0;
    ds.totf = 1;
    ds.opnts[0].inc_frame(1);
    ds.opnts[1].inc_frame(2);
    ds.opnts[2].inc_frame(3);

    // Startup shows the play view; designf is the only place that adds the design components.
    getContentPane().add(filler, BorderLayout.NORTH);
    getContentPane().add(ps_panel, BorderLayout.CENTER);
    getContentPane().add(panel3, BorderLayout.SOUTH);
    ps_panel.show();
    ps.show();
    panel3.show();
    tbar3.show();
    filler.show();

    samp = new samples_applet(this);
    // "your design" goes at list index num_samps, after the sample entries.
    tbar3.but3.anim_list.insertItemAt("your design", num_samps);
    // With a user file, getfile runs with copy_frames set, then list index 5 and anims element 4
    // are selected, keeping the one-step offset between list and vector. Without one, list index 1
    // plays element 0.
    if(par != null) {
      user_file = true;
      copy_frames = true;
      io_html.getfile();
      copy_frames = false;
      tbar3.but3.anim_list.setSelectedIndex(num_samps);
      ps.p_anim = (animation)samp.anims.elementAt(num_samps-1);
      ps.bgcol = ps.p_anim.bg;
      chg_wait = false;
    }
    else {
      ps.loop = false;
      tbar3.but3.anim_list.setSelectedIndex(1);
      ps.p_anim = (animation)samp.anims.elementAt(0);
      ps.bgcol = ps.p_anim.bg; 
      chg_wait = false;
    }
    // The edit menu items stay disabled in the play view; designf enables them and playf disables
    // them again.
    save_item.setEnabled(false);
    copy_item.setEnabled(false);
    delete_item.setEnabled(false);
    refresh_item.setEnabled(false);

    pack();
    ps.show();
    this.setVisible(true);

    // Playback starts at 24 frames per second, unfrozen, only after the window is shown, and focus
    // goes to ps.
    ps.fps = 24;
    ps.frozen = false;
    ps.startAnimation();
    ps.requestFocus();
  }

  /**
   * Ends move mode: when the move button is selected, ds.mv is cleared and the button is
   * unselected and repainted. The palette, background, pen, layer, flatten, save and copy handlers
   * call this first, so picking another tool leaves move mode.
   */
  public void toggle_offs() {  //turns the move tool off
    move_selected = tbar1.but1.bt_move.getModel().isSelected();
    if(move_selected) {
      ds.mv = false;
      tbar1.but1.bt_move.setSelected(false);
      tbar1.but1.repaint();
    }
  }

//palette methods ///////////////////////////////////////////////////

  public void palf(int cval) {
    toggle_offs();
    this.cval = cval;
    ds.cval = this.cval;

    ds.requestFocus();
  }

//background method /////////////////////////////////////////////////

  public void backgroundf() {
    // Uses cval, the last palette color, as the new background. Example: after palf(3), bgcol and
    // ds.bgcol become 3 and the loop sets each recolored bulb to 3.
    toggle_offs();
    bgcol = cval;
    ds.bgcol = bgcol;
    for(int i=0; i<num_bulbs; i++) {
      ds.designb[i].col = ds.bgcol;
      ds.repaint();
    }

  ds.requestFocus();
  }

//tools methods /////////////////////////////////////////////////////

  public void pen1f() {
    toggle_offs();
    ds.pen2 = false;

    ds.requestFocus();
  }

  public void pen2f() {
    toggle_offs();
    ds.pen2 = true;
  
    ds.requestFocus();
  }

  /**
   * The move button's own handler: it flips ds.mv directly instead of calling toggle_offs, which
   * could only switch it off.
   */
  public void movef() {

    if(ds.mv == false)  {
      ds.mv = true; 
    } else {
      ds.mv = false;
    }

    ds.requestFocus();
  }

  public void spinf() {
    // Move mode ends first, then only the active layer object is rotated, through rotb.
    move_selected = tbar1.but1.bt_move.getModel().isSelected();
    if(move_selected) { toggle_offs(); }
    ds.opnts[ds.anim_obj_num].rotb();
  
    ds.requestFocus();
  }

//pick layer methods ////////////////////////////////////////////////

  public void lay1f() {
    toggle_offs();
    // anim_obj_num indexes ds.opnts, so layers 1 to 3 map to indexes 0 to 2. It picks the object
    // that nextf, prevf, frame_slidef and spinf act on.
    ds.anim_obj_num = 0;

    ds.requestFocus();
  }

  public void lay2f() {
    toggle_offs();
    ds.anim_obj_num = 1;

    ds.requestFocus();
  }

  public void lay3f() {
    toggle_offs();
    ds.anim_obj_num = 2;

    ds.requestFocus();
  }

  public void flatf() {
    toggle_offs();
    // After ds.flatn the active layer goes back to index 0.
    ds.flatn();
    ds.anim_obj_num = 0;

    ds.requestFocus();
  }

//file methods //////////////////////////////////////////////////////

  public void savef() {
    // The wait cursor covers the calculation and the write. ds.calc() runs before ds.d_anim is
    // read, the same order playf uses, and ps switches to that animation before io_html.savefile.
    getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)); 
    ds.calc();
    ps.p_anim = null;
    ps.p_anim = ds.d_anim;
    toggle_offs();

    io_html.savefile();
 
    getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    ds.requestFocus();
  }

  public void copyf() {
    toggle_offs();
    // copy_frames is set only while the dialog runs, so any nextf called meanwhile skips the
    // active layer's nextf.
    copy_frames = true;
    cp.copy_dialogf();
    copy_frames = false;
    // The copy moves to other frames without a redraw, so the board is redrawn here.
    ds.update();

    ds.requestFocus();
  }

  public void helpf() {
    aplt.get_help();

    ds.requestFocus();
  }

//timeline methods //////////////////////////////////////////////////

  public void deletef() {
    // The only frame is kept, as every layer needs one.
    if(ds.totf == 1) { ds.requestFocus(); return; }
    // d is taken before fnum moves. Example: deleting frame 3 of 5 (fnum 2) removes index 2 from
    // all three objects and leaves "2 of 4". On the first frame fnum stays 0, where the next
    // frame moves up.
    int d = ds.fnum;

    if(ds.fnum>0) { ds.fnum--; }
    ds.opnts[0].frm.removeElementAt(d);
    ds.opnts[1].frm.removeElementAt(d);
    ds.opnts[2].frm.removeElementAt(d);
    ds.totf--;
    ds.update();

    // The slider range shrinks to 1..totf and its value becomes the one-based fnum+1; both are set
    // while frame_slide_mv is false.
    frame_slide_mv = false;
    tbar2.but2.slide_frames.setMinimum(1);
    tbar2.but2.slide_frames.setMaximum(ds.totf);
    tbar2.but2.slide_frames.setValue(ds.fnum+1);
    tbar2.but2.cur_label.setText((ds.fnum+1)+" of "+ds.totf);
    frame_slide_mv = true;

    ds.requestFocus();
  }

  /**
   * Steps to the next frame and appends one when already on the last. With fnum 4 and totf 5, fnum
   * becomes 5, which equals totf, so totf grows to 6. old_fnum keeps the frame that was left.
   */
  public void nextf() {   //next frame method
    frame_slide_mv = false;

    ds.old_fnum = ds.fnum;
    ds.fnum++;
    if(ds.fnum == ds.totf) { ds.totf++; }

    // All three layer objects get inc_frame, but only the active one gets nextf, and only when no
    // copy is running.
    ds.opnts[0].inc_frame(1);
    ds.opnts[1].inc_frame(2);
    ds.opnts[2].inc_frame(3);
    if(!copy_frames) {
      ds.opnts[ds.anim_obj_num].nextf();
    
      ds.requestFocus();
    }

    // The slider maximum follows totf, which may have just grown; the value and the label show the
    // one-based frame.
    tbar2.but2.slide_frames.setMinimum(1);
    tbar2.but2.slide_frames.setMaximum(ds.totf);
    tbar2.but2.slide_frames.setValue(ds.fnum+1);
    tbar2.but2.cur_label.setText((ds.fnum+1)+" of "+ds.totf);
    frame_slide_mv = true;

    ds.requestFocus();
  }

  /**
   * On frame 0 nothing moves. Otherwise only the active layer gets prevf, and the slider range
   * stays as it is because totf is unchanged.
   */
  public void prevf() {   //previous frame method
    frame_slide_mv = false;

    if(ds.fnum != 0) {
      ds.old_fnum = ds.fnum;
      ds.fnum--;
      ds.opnts[ds.anim_obj_num].prevf();
         
      ds.repaint();

      tbar2.but2.slide_frames.setValue(ds.fnum+1);
      tbar2.but2.cur_label.setText((ds.fnum+1)+" of "+ds.totf);
    }
    frame_slide_mv = true;

    ds.requestFocus();
  }

  /**
   * Takes a one-based slider value and compares it with ds.fnum, which is first copied into
   * last_frame, so the field's earlier value plays no part. Example: with fnum 2, sliding to 4
   * gives val 3 > 2, so fnum becomes 3 and old_fnum 2. A jump to 6 gives val 5 and old_fnum 4, not
   * 2. Equal values change nothing, and moving forward never adds frames past totf.
   */
  public void frame_slidef(int sval) {
    int val = sval-1;
    last_frame = ds.fnum;

    if(val > last_frame) { //next frame
      ds.old_fnum = val-1;
      ds.fnum = val;
      ds.opnts[0].inc_frame(1);
      ds.opnts[1].inc_frame(2);
      ds.opnts[2].inc_frame(3);
      ds.opnts[ds.anim_obj_num].nextf();
      tbar2.but2.cur_label.setText((ds.fnum+1)+" of "+ds.totf);
    }
    else if(val < last_frame) { //previous frame
      // Backward moves set old_fnum to val+1, so a jump of several frames records only the frame
      // next to the target.
      ds.old_fnum = val+1;
      ds.fnum = val;
      ds.opnts[ds.anim_obj_num].prevf();

      ds.requestFocus();
      tbar2.but2.cur_label.setText((ds.fnum+1)+" of "+ds.totf);
    }
    last_frame = val;
  }

//play methods //////////////////////////////////////////////////////

  public void playf() {
    // Switching to the play view: the edit items are disabled, move mode ends and the design is
    // calculated before the layout swap.
    save_item.setEnabled(false);
    copy_item.setEnabled(false);
    delete_item.setEnabled(false);
    refresh_item.setEnabled(false);
 
    getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    move_selected = tbar1.but1.bt_move.getModel().isSelected();
    if(move_selected) {
      ds.mv = false;
      tbar1.but1.bt_move.setSelected(false);
      tbar1.but1.repaint();
    }
    // ps takes the design background and, after ds.calc(), the design animation ds.d_anim.
    ps.bgcol = ds.bgcol;
    ds.calc();
    // The design components leave the pane, and the play ones take NORTH, CENTER and SOUTH.
    getContentPane().remove(panel1);
    panel1.hide();
    tbar1.hide();
    getContentPane().remove(dfiller);
    getContentPane().remove(ds);
    getContentPane().remove(panel2);
    panel2.hide();
    tbar2.hide();
    dfiller.hide();

    getContentPane().add(filler, BorderLayout.NORTH);
    getContentPane().add(ps_panel, BorderLayout.CENTER);
    getContentPane().add(panel3, BorderLayout.SOUTH);
    ps_panel.show();
    ps.show();
    panel3.show();
    tbar3.show();
    filler.show();

    ps.p_anim = null;
    ps.p_anim = ds.d_anim;

    // The list is set to "your design" (index num_samps) while chg_wait is true, and the flag is
    // cleared afterwards.
    chg_wait = true;
    tbar3.but3.anim_list.setSelectedIndex(num_samps);
    chg_wait = false;

    // Playback restarts at 24 fps without looping, and the sizes are reset to the constructor's
    // values.
    ps.loop = false; ps.fps = 24; ps.frozen = false;

    ps.setPreferredSize(new Dimension(520, 360));
    ps.setMaximumSize(new Dimension(520, 360));
    ps_panel.setPreferredSize(new Dimension(520, 360));
    ps_panel.setMaximumSize(new Dimension(520, 360));

    panel3.setPreferredSize(new Dimension(581, 65));
    panel3.setMaximumSize(new Dimension(581, 65));
    tbar3.setPreferredSize(new Dimension(581, 65));
    tbar3.setMaximumSize(new Dimension(581, 65));
    filler.setPreferredSize(new Dimension(10, winH));
    filler.setMaximumSize(new Dimension(10, winH));

    // updatef runs after startAnimation; the pane is repainted and the wait cursor removed last.
    ps.show();
    ps.startAnimation();
    ps.updatef();
    this.show();
    getContentPane().repaint();
    getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    ps.requestFocus();
  }

//design methods ////////////////////////////////////////////////////

  public void designf() {
    // Playback stops before the play components leave the pane and the design ones take WEST,
    // CENTER, SOUTH and NORTH.
    ps.stopAnimation();
    ps_panel.hide();
    getContentPane().remove(ps_panel);
    filler.hide();
    getContentPane().remove(filler);
    tbar3.hide();
    getContentPane().remove(tbar3);
    panel3.hide();
    getContentPane().remove(panel3);

    getContentPane().add(panel1, BorderLayout.WEST);
    getContentPane().add(ds, BorderLayout.CENTER);
    getContentPane().add(panel2, BorderLayout.SOUTH);
    getContentPane().add(dfiller, BorderLayout.NORTH);
    dfiller.setPreferredSize(new Dimension(1, 1));
    dfiller.setMaximumSize(new Dimension(1, 1));
    panel1.show();
    tbar1.show();
    panel2.show();
    tbar2.show();

    // A file loaded at startup is converted for editing only on the first switch to design,
    // because user_file is cleared then.
    if(user_file) { io_html.conv_anim(); user_file = false; }

    // The edit menu items are enabled only while the design view is shown.
    save_item.setEnabled(true);
    copy_item.setEnabled(true);
    delete_item.setEnabled(true);
    refresh_item.setEnabled(true);
    panel2.setPreferredSize(new Dimension(581, 65));
    panel2.setMaximumSize(new Dimension(581, 65));
    tbar2.setPreferredSize(new Dimension(581, 65));
    tbar2.setMaximumSize(new Dimension(581, 65));

    // ds is redrawn and given focus after the pane has changed.
    ds.update();
    ds.show();
    this.show();
    getContentPane().repaint();
    ds.requestFocus();
  }

  public void refreshf() {
    // The last bulb is drawn in the background color, then in its own saved color again.
    int temp = ds.designb[num_bulbs-1].col;
    ds.designb[num_bulbs-1].col = ds.bgcol;
    ds.drawb(num_bulbs-1);
  
    ds.designb[num_bulbs-1].col = temp;
    ds.drawb(num_bulbs-1);
  
    // The whole board is redrawn after the two single-bulb draws.
    ds.update();
  }
}
