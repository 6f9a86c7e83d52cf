/*
 * Drives the design board through test_host, always on a fresh app that has been switched from the
 * play view to the design view. Each test clicks toolbar buttons by their action command, sends
 * mouse and key events to app.ds, then reads results back in one of two ways: h.layer lists one
 * layer's frame as "bulb:colour", and board() gives the colour each bulb shows once painted. The
 * colour, layer, next, paint and threeFrames helpers wrap the steps the tests repeat. The last
 * tests follow a design into calc's play_frames and d_anim, and then into the play view.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The design view and the frame, layer and copy rules it rests on. */
class designTest {
  test_host h;
  theframe app;

  /**
   * The app opens in the play view, so every test first clicks "design" to bring up the board that
   * takes the mouse and key events below.
   */
  @BeforeEach void start() throws Exception {
    h = test_host.start();
    app = h.app;
    h.click(app.tbar3, "design");
  }
  /**
   * Stops the play timer and disposes every window, so no frame, dialog or help page carries over
   * into the next test.
   */
  @AfterEach void close() throws Exception { h.close(); }

  /**
   * Palette buttons are numbered from 1 while colours count from 0; e.g. colour(4) clicks "5", and
   * the layers then hold colour 4.
   */
  void colour(int c) throws Exception { h.click(app.tbar1.pal, String.valueOf(c + 1)); }
  /**
   * Layer buttons carry the commands "1" to "3", while anim_obj_num and h.layer count from 0, so
   * layer(2) paints into h.layer(1, ...).
   */
  void layer(int l) throws Exception { h.click(app.tbar1.but1, String.valueOf(l)); }
  void next() throws Exception { h.click(app.tbar2, "next"); }

  /** a press on the first bulb, then a drag over the others */
  void paint(int... bulbs) throws Exception {
    // dscreen's adapter handles only presses and drags, so the press lights the first bulb, each
    // drag lights one more and the release lights nothing.
    h.mouse(MouseEvent.MOUSE_PRESSED, bulbs[0]);
    for(int i = 1; i < bulbs.length; i++) h.mouse(MouseEvent.MOUSE_DRAGGED, bulbs[i]);
    h.mouse(MouseEvent.MOUSE_RELEASED, bulbs[bulbs.length - 1]);
  }

  /** the colour each bulb shows once the board is painted */
  int[] board() throws Exception {
    int[] cols = new int[app.num_bulbs];
    test_host.edt(() -> {
      // Painting into an off-screen image runs paintComponent, which copies the composed colour of
      // the current frame into each designb col; reading col without a paint would give stale
      // values.
      app.ds.paint(new BufferedImage(app.ds.getWidth(), app.ds.getHeight(), BufferedImage.TYPE_INT_RGB).createGraphics());
      for(int b = 0; b < cols.length; b++) cols[b] = app.ds.designb[b].col;
    });
    return cols;
  }

  /**
   * Checks that a press and drag over bulbs 40 to 42 lands on layer 1 alone, and that with pen 2 a
   * single press lands on all three layers.
   */
  @Test void clickAndDragLightBulbsOnTheCurrentLayer() throws Exception {
    colour(4);
    paint(40, 41, 42);
    assertEquals(List.of("40:4", "41:4", "42:4"), h.layer(0, 0));
    assertEquals(List.of(), h.layer(1, 0));
    int[] cols = board();
    assertEquals(4, cols[41]);
    // Bulb 43 lies just past the drag, so it shows the starting background colour, 2.
    assertEquals(2, cols[43]);
    h.click(app.tbar1.but1, "pen2");
    paint(100);
    for(int l = 0; l < 3; l++) assertTrue(h.layer(l, 0).contains("100:4"));
  }

  /**
   * Checks that a palette pick sets cval and gives only the picked button a LineBorder, and that
   * "bg" makes the picked colour the background, so the first bulb and the last one, 987 =
   * 38*26-1, both show 6.
   */
  @Test void paletteAndBackgroundPickColours() throws Exception {
    colour(6);
    assertEquals(6, app.ds.cval);
    assertTrue(app.tbar1.pal.pbutton[6].getBorder() instanceof LineBorder);
    assertFalse(app.tbar1.pal.pbutton[0].getBorder() instanceof LineBorder);
    h.click(app.tbar1.pal, "bg");
    assertEquals(6, app.ds.bgcol);
    int[] cols = board();
    assertEquals(6, cols[0]);
    assertEquals(6, cols[987]);
  }

  /**
   * Checks that while B is held, painting with the background colour erases: bulb 50 drops out of
   * the layer's list rather than being kept in colour 2. B is pressed twice, and a single release
   * must still bring back colour 4.
   */
  @Test void holdingBErasesWithTheBackground() throws Exception {
    colour(4);
    paint(50, 51);
    h.key(app.ds, KeyEvent.VK_B);
    h.key(app.ds, KeyEvent.VK_B);
    paint(50);
    assertEquals(List.of("51:4"), h.layer(0, 0));
    h.key(app.ds, KeyEvent.KEY_RELEASED, KeyEvent.VK_B);
    assertEquals(4, app.ds.cval);
  }

  /**
   * Bulb 61 lies on layers 1 and 2. The board shows 8 because colours() paints the layers in
   * order, so a higher layer wins. Flattening keeps that order, so 61 takes colour 8 in layer 1,
   * layer 2 ends up empty and the selection returns to layer 1.
   */
  @Test void layersTakeThePaintAndFlattenMergesThem() throws Exception {
    colour(4);
    paint(60, 61);
    layer(2);
    colour(8);
    paint(61, 62);
    assertEquals(List.of("60:4", "61:4"), h.layer(0, 0));
    assertEquals(List.of("61:8", "62:8"), h.layer(1, 0));
    assertEquals(8, board()[61]);
    h.click(app.tbar1.but1, "flat");
    assertEquals(List.of("60:4", "61:8", "62:8"), h.layer(0, 0));
    assertEquals(List.of(), h.layer(1, 0));
    assertEquals(0, app.ds.anim_obj_num);
    assertTrue(app.tbar1.but1.bt_lay1.isSelected());
  }

  /**
   * On the first frame move leaves mv false. After next, RIGHT and DOWN shift the copy by one
   * column and one row, e.g. 80 + 1 + 38 = 119, while frame 1 still holds 80.
   */
  @Test void moveShiftsTheLayerByOneBulbAfterTheFirstFrame() throws Exception {
    colour(4);
    paint(80);
    h.click(app.tbar1.but1, "move");
    assertFalse(app.ds.mv);
    next();
    h.click(app.tbar1.but1, "move");
    h.key(app.ds, KeyEvent.VK_RIGHT);
    h.key(app.ds, KeyEvent.VK_DOWN);
    assertEquals(List.of("80:4"), h.layer(0, 0));
    assertEquals(List.of("119:4"), h.layer(0, 1));
  }

  /**
   * Spin does nothing on the first frame. On the copy it turns the row 200 to 202 about its middle
   * bulb 201 into a column: 201 - 38 = 163 and 201 + 38 = 239. Three more spins, four in all, give
   * the row back.
   */
  @Test void fourSpinsBringAShapeBack() throws Exception {
    colour(4);
    paint(200, 201, 202);
    h.click(app.tbar1.but1, "spin");
    assertEquals(List.of("200:4", "201:4", "202:4"), h.layer(0, 0));
    next();
    h.click(app.tbar1.but1, "spin");
    assertEquals(List.of("163:4", "201:4", "239:4"), h.layer(0, 1));
    for(int i = 0; i < 3; i++) h.click(app.tbar1.but1, "spin");
    assertEquals(List.of("200:4", "201:4", "202:4"), h.layer(0, 1));
  }

  /**
   * next and N each add a frame that starts as a copy of the current one. P and prev step back and
   * stop at frame 1, so three steps back from frame 3 still show "1 of 3". The slider counts from
   * 1 while fnum counts from 0.
   */
  @Test void nextPrevAndSliderStepThroughFrames() throws Exception {
    colour(4);
    paint(10);
    next();
    assertEquals("2 of 2", app.tbar2.but2.cur_label.getText());
    assertEquals(List.of("10:4"), h.layer(0, 1));
    h.key(app.ds, KeyEvent.VK_N);
    assertEquals("3 of 3", app.tbar2.but2.cur_label.getText());
    h.key(app.ds, KeyEvent.VK_P);
    h.click(app.tbar2, "prev");
    h.click(app.tbar2, "prev");
    assertEquals("1 of 3", app.tbar2.but2.cur_label.getText());
    assertEquals(0, app.ds.fnum);
    test_host.edt(() -> app.tbar2.but2.slide_frames.setValue(2));
    assertEquals(1, app.ds.fnum);
    assertEquals("2 of 3", app.tbar2.but2.cur_label.getText());
    test_host.edt(() -> app.tbar2.but2.slide_frames.setValue(1));
    assertEquals(0, app.ds.fnum);
  }

  /** three frames of layer 1: bulb 10, then 10 and 11, then 10, 11 and 12 */
  void threeFrames() throws Exception {
    // next copies the current frame before the next paint, so each frame keeps the bulbs of the
    // frame before it and adds one.
    colour(4);
    paint(10);
    next();
    paint(11);
    next();
    paint(12);
  }

  /**
   * Deletes frame 2 from every layer, so the old frame 3 moves to index 1 and "1 of 2" is shown.
   * Deleting again leaves only that frame. A third delete on the last frame leaves totf and every
   * layer at one frame.
   */
  @Test void deleteRemovesTheCurrentFrameFromAllLayers() throws Exception {
    threeFrames();
    h.click(app.tbar2, "prev");
    test_host.edt(app.delete_item::doClick);
    assertEquals(2, app.ds.totf);
    for(int l = 0; l < 3; l++) assertEquals(2, app.ds.opnts[l].frm.size());
    assertEquals(List.of("10:4", "11:4", "12:4"), h.layer(0, 1));
    assertEquals("1 of 2", app.tbar2.but2.cur_label.getText());
    test_host.edt(app.delete_item::doClick);
    assertEquals("1 of 1", app.tbar2.but2.cur_label.getText());
    assertEquals(List.of("10:4", "11:4", "12:4"), h.layer(0, 0));
    test_host.edt(app.delete_item::doClick);
    assertEquals(1, app.ds.totf);
    for(int l = 0; l < 3; l++) assertEquals(1, app.ds.opnts[l].frm.size());
    assertEquals(List.of("10:4", "11:4", "12:4"), h.layer(0, 0));
  }

  JDialog copy_dialog() throws Exception {
    // The click goes through invokeLater, and the test thread then polls up to 50 times at 100 ms,
    // about five seconds, for a showing JDialog, so it never waits inside the click.
    SwingUtilities.invokeLater(() -> test_host.button(app.tbar1, "copy").doClick());
    JDialog dialog = null;
    for(int i = 0; i < 50 && dialog == null; i++) {
      Thread.sleep(100);
      for(Window w : Window.getWindows())
        if(w instanceof JDialog && w.isShowing()) dialog = (JDialog)w;
    }
    assertNotNull(dialog);
    return dialog;
  }

  /**
   * A non-number in to_beg still closes the dialog and adds no frames. Then, with to2 picked,
   * frames 1 and 2 of layer 1 go into frames 2 and 3 of layer 2, frame 1 of layer 2 stays empty
   * and totf stays 3.
   */
  @Test void copyDialogCopiesARangeToAnotherLayerAndFrame() throws Exception {
    threeFrames();
    JDialog dialog = copy_dialog();
    test_host.edt(() -> app.cp.to_beg.setText("x"));
    h.click(dialog, "copy");
    // An empty job on the EDT waits until events queued by the click have run, so the dialog has
    // closed before the asserts.
    test_host.edt(() -> {});
    assertFalse(dialog.isShowing());
    assertEquals(3, app.ds.totf);
    dialog = copy_dialog();
    h.click(dialog, "to2");
    test_host.edt(() -> { app.cp.from_end.setText("2"); app.cp.to_beg.setText("2"); });
    h.click(dialog, "copy");
    test_host.edt(() -> {});
    assertFalse(dialog.isShowing());
    assertEquals(3, app.ds.totf);
    assertEquals(List.of(), h.layer(1, 0));
    assertEquals(List.of("10:4"), h.layer(1, 1));
    assertEquals(List.of("10:4", "11:4"), h.layer(1, 2));
  }

  void copy(String from_beg, String from_end, String to_beg) throws Exception {
    // Calls copyf directly with fresh fields in place of the dialog, setting copy_frames only for
    // that call.
    test_host.edt(() -> {
      app.cp.from_beg = new JTextField(from_beg);
      app.cp.from_end = new JTextField(from_end);
      app.cp.to_beg = new JTextField(to_beg);
      app.copy_frames = true;
      app.cp.copyf();
      app.copy_frames = false;
    });
  }

  /**
   * A range running from 3 down to 1, copied to frame 4, appends three frames in reverse order:
   * frame 4 gets frame 3 and frame 6 gets frame 1.
   */
  @Test void copyBackwardFromTheLastFrameReversesTheRange() throws Exception {
    threeFrames();
    copy("3", "1", "4");
    assertEquals(6, app.ds.totf);
    assertEquals(List.of("10:4", "11:4", "12:4"), h.layer(0, 3));
    assertEquals(List.of("10:4", "11:4"), h.layer(0, 4));
    assertEquals(List.of("10:4"), h.layer(0, 5));
  }

  /**
   * A start of 0 is raised to 1, an end of 9 is cut to the last frame, 3, and a target of 99
   * becomes frame 4, just past the end; frames 1 to 3 are appended as frames 4 to 6.
   */
  @Test void copyRaisesZeroAndClampsNumbersPastTheLastFrame() throws Exception {
    threeFrames();
    copy("0", "9", "99");
    assertEquals(6, app.ds.totf);
    assertEquals(List.of("10:4"), h.layer(0, 3));
    assertEquals(List.of("10:4", "11:4", "12:4"), h.layer(0, 5));
  }

  /**
   * A refresh must leave bulb 987 at colour 4, both in designb and on a fresh paint.
   */
  @Test void refreshRedrawsTheBoardAsItWas() throws Exception {
    colour(4);
    paint(987);
    test_host.edt(app.refresh_item::doClick);
    assertEquals(4, app.ds.designb[987].col);
    assertEquals(4, board()[987]);
  }

  /**
   * next on layer 3 carries only layer 3 into frame 2, so that frame holds 6:9 alone. In frame 1,
   * play_frames lists every bulb: bulb 6 takes 9 from the top layer and the unlit bulb 7 holds
   * 999. d_anim keeps only the lit bulbs, in bulb order.
   */
  @Test void calcTakesTheTopLayerAndLeavesUnlitBulbsOut() throws Exception {
    colour(4);
    paint(5, 6);
    layer(3);
    colour(9);
    paint(6);
    next();
    test_host.edt(app.ds::calc);
    assertEquals(2, app.ds.play_frames.length);
    assertEquals(4, app.ds.play_frames[0].blb[5].col);
    assertEquals(9, app.ds.play_frames[0].blb[6].col);
    assertEquals(999, app.ds.play_frames[0].blb[7].col);
    assertEquals(List.of("5:4", "6:9"), playTest.bulbs(app.ds.d_anim.frms[0]));
    assertEquals(List.of("6:9"), playTest.bulbs(app.ds.d_anim.frms[1]));
    assertEquals(2, app.ds.d_anim.bg);
  }

  /**
   * Space builds d_anim from the design and plays that same object under "your design". Picking a
   * sample and then "your design" again brings d_anim back.
   */
  @Test void playShowsTheDesignOnYourDesign() throws Exception {
    colour(4);
    paint(300);
    h.key(app.ds, KeyEvent.VK_SPACE);
    test_host.edt(() -> {
      assertTrue(app.ps.isShowing());
      assertEquals(app.num_samps, app.tbar3.but3.anim_list.getSelectedIndex());
      assertSame(app.ds.d_anim, app.ps.p_anim);
      assertEquals(List.of("300:4"), playTest.bulbs(app.ps.p_anim.frms[0]));
      assertTrue(app.ps.timer.isRunning());
      app.tbar3.but3.anim_list.setSelectedIndex(1);
      app.tbar3.but3.anim_list.setSelectedIndex(app.num_samps);
      assertSame(app.ds.d_anim, app.ps.p_anim);
    });
  }
}
