/*
 * Builds one horizontal control strip from three titled groups: previous/next buttons, a frame
 * counter label beside a frame slider, and a play button. All three buttons share one bt_listen2
 * and are told apart by their action command strings "prev", "next" and "play". The slider reports
 * to a slide_listen1. Colours come from app.color1 and app.color4, and icons come from
 * app.aplt.getim2. The constructor only wires and sizes components and starts no other work.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Each group is an inner JPanel, and all the groups sit in main_panel, the one child of this
 * panel.
 */
public class buttons2 extends JPanel {

  theframe app;
  /**
   * These components are package-visible fields, so code holding this panel can reach them after
   * construction.
   */
  JButton bt_prev, bt_next, bt_play;
  ButtonGroup group;
  ImageIcon iprev, inext, iplay;
  Border    border1 = new EmptyBorder(0,0,0,0);
  EtchedBorder border2 = new EtchedBorder();
  Border    border3 = new EmptyBorder(2,2,2,2);
  /**
   * cur_label and slide_frames are also fields, so the counter text and the slider range can be
   * changed from outside.
   */
  JLabel    cur_label;
  JPanel    arrows;
  JPanel    num_panel;
  JPanel    current;
  JPanel    slider;
  JPanel    play;
  JPanel    main_panel;
  JSlider   slide_frames;
  
  // constructor
  public buttons2 (theframe app) {

    this.app = app;
    setBackground(app.color1);

    // One listener instance serves all three buttons, so it must branch on the action command, not
    // on the source object.
    bt_listen2 bt_listen = new bt_listen2 (app);
    slide_listen1 slide_listen = new slide_listen1 (app);

    // Each icon is looked up by name with first argument 1, and the result goes straight into a
    // JButton.
    iprev   = app.aplt.getim2  (1, "prev");
    inext   = app.aplt.getim2  (1, "next");
    iplay   = app.aplt.getim2  (1, "play");

    // With X_AXIS, BoxLayout lays children out left to right in the order they are added.
    setLayout(new BoxLayout (this,BoxLayout.X_AXIS));
  // previous next arrows
    arrows = new JPanel ();
    arrows.setLayout (new BoxLayout (arrows,BoxLayout.X_AXIS));
    arrows.setBorder (new TitledBorder (border2,
                        " previous / next ", TitledBorder.LEFT, TitledBorder.TOP,
                           new Font("SansSerif", Font.PLAIN, 10), Color.blue)); 
    arrows.setBackground(app.color1);
    
    // Across the row the struts and buttons give 9 + 40 + 10 + 40 + 5 = 104 px, which leaves room
    // inside the group's fixed 120 px width for the titled border.
    arrows.add(Box.createHorizontalStrut(9));
    bt_prev = new JButton (iprev);
    bt_prev.setBackground(app.color1);
    bt_prev.setActionCommand ("prev");
    bt_prev.addActionListener (bt_listen);
    bt_prev.setBorder (border2);
    bt_prev.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    arrows.add(bt_prev);
    // BoxLayout stretches a child up to its maximum size, so setting the maximum as well as the
    // preferred size keeps the button at 40x25 instead of filling the 65 px height.
    bt_prev.setPreferredSize(new Dimension(40,25));
    bt_prev.setMaximumSize(new Dimension(40,25));
    arrows.add(Box.createHorizontalStrut(10));
    bt_next = new JButton (inext);
    bt_next.setBackground(app.color1);
    bt_next.setActionCommand ("next");
    bt_next.addActionListener (bt_listen);
    bt_next.setBorder (border2);
    bt_next.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    arrows.add(bt_next);
    bt_next.setPreferredSize(new Dimension(40,25));
    bt_next.setMaximumSize(new Dimension(40,25));
    arrows.add(Box.createHorizontalStrut(5));
    arrows.setPreferredSize(new Dimension(120,65));
    arrows.setMaximumSize(new Dimension(120,65));
  // current +current label + slide
    num_panel = new JPanel ();
    num_panel.setBackground(app.color1);
    num_panel.setLayout (new BoxLayout (num_panel,BoxLayout.X_AXIS));
    num_panel.setBorder (new TitledBorder (border2,
                     " frame count / frame slider ", TitledBorder.LEFT, TitledBorder.TOP,
                        new Font("SansSerif", Font.PLAIN, 10), Color.blue)); 
    current = new JPanel ();
    current.setBorder(border2);
    current.setBackground(app.color1);
    // The text "1 of 1" agrees with the slider's starting range of a single frame.
    cur_label = new JLabel("1 of 1");
    cur_label.setBackground(app.color1);
    cur_label.setHorizontalAlignment(SwingConstants.LEFT);
    cur_label.setVerticalAlignment(SwingConstants.CENTER);
    cur_label.setFont(new Font("SansSerif", Font.PLAIN, 12));
    cur_label.setForeground(app.color4);
    current.add(cur_label);
    // The maximum size pins the counter box at 80x30 inside the BoxLayout row, so a wider text
    // cannot make it grow.
    current.setPreferredSize(new Dimension(80,30));
    current.setMaximumSize(new Dimension(80,30));
    // This panel keeps JPanel's default FlowLayout, so the slider is shown at its preferred 225x60
    // rather than stretched.
    slider = new JPanel ();
    slider.setBackground(app.color1);
    // The arguments are orientation, minimum, maximum and value, so the slider starts with one
    // position: 1 of 1.
    slide_frames  = new JSlider (SwingConstants.HORIZONTAL,1,1,1);
    slide_frames.setBackground(app.color1);
    slide_frames.addChangeListener(slide_listen);
    slide_frames.setPaintTicks(true);
    // Minor ticks every 1 unit, together with snapping, make the knob rest only on whole frame
    // numbers.
    slide_frames.setMinorTickSpacing(1);
    slide_frames.setPaintLabels(true);
    slide_frames.setSnapToTicks(true);
    slide_frames.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    slider.add(slide_frames);
    slide_frames.setPreferredSize(new Dimension(225,60));
    slide_frames.setMaximumSize(new Dimension(225,60));
    slider.setPreferredSize(new Dimension(340,65));
    slider.setMaximumSize(new Dimension(340,65));
    num_panel.add(Box.createHorizontalStrut(5));
    num_panel.add(current);
    num_panel.add(Box.createHorizontalStrut(10));
    num_panel.add(slider);
    num_panel.setPreferredSize(new Dimension(350,65));
    num_panel.setMaximumSize(new Dimension(350,65));
    num_panel.setBackground(app.color1);
  // PLAY 
    play = new JPanel ();
    play.setBackground(app.color1);
    play.setLayout (new BoxLayout (play,BoxLayout.X_AXIS));
    play.setBorder (new TitledBorder (border2,
                        " play ", TitledBorder.LEFT, TitledBorder.TOP, 
                           new Font("SansSerif", Font.PLAIN, 10), Color.blue));
    bt_play = new JButton (iplay);
    bt_play.setBackground(app.color1);
    bt_play.setActionCommand ("play");
    bt_play.addActionListener (bt_listen);
    bt_play.setBorder (border2);
    bt_play.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    // The 12 px strut pushes the 40 px button in from the left edge of the 75 px group.
    play.add(Box.createHorizontalStrut(12));
    play.add(bt_play);
    bt_play.setPreferredSize(new Dimension(40,25));
    bt_play.setMaximumSize(new Dimension(40,25));
    play.setPreferredSize(new Dimension(75,65));
    play.setMaximumSize(new Dimension(75,65));
  //main panel - add arrows + slider +bt_play
    main_panel = new JPanel ();
    main_panel.setBackground(app.color1);
    main_panel.setLayout (new BoxLayout (main_panel,BoxLayout.X_AXIS));
    main_panel.add(Box.createHorizontalStrut(5));
    main_panel.add(arrows);
    main_panel.add(Box.createHorizontalStrut(10));
    main_panel.add(num_panel);
    main_panel.add(Box.createHorizontalStrut(10));
    main_panel.add(play);
    add (main_panel);
    main_panel.setPreferredSize(new Dimension(581,80));
    main_panel.setMaximumSize(new Dimension(581,80));
  }
}
