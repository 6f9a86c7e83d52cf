/*
 * Starts the app in its play view and checks the playlist, the timer, the speed slider, the up key
 * and the switches to design, info and quit. Most tests call playAnimation or make_final directly
 * on the EDT, so their frame counts do not depend on timer ticks. The playlist shows "loop
 * samples" at index 0, the four samples at 1 to 4 and "your design" at num_samps. A sample at list
 * index i is samp.anims element i - 1. bulbs turns a frames object into "pos:col" strings, and
 * designTest and saveTest use it too.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The play view and the playback rules it rests on. */
class playTest {
  test_host h;
  theframe app;

  @BeforeEach void start() throws Exception { h = test_host.start(); app = h.app; }
  @AfterEach void close() throws Exception { h.close(); }

  List<String> entries() {
    List<String> l = new ArrayList<>();
    for(int i = 0; i < app.tbar3.but3.anim_list.getItemCount(); i++) l.add((String)app.tbar3.but3.anim_list.getItemAt(i));
    return l;
  }

  void pick(int entry) throws Exception { test_host.edt(() -> app.tbar3.but3.anim_list.setSelectedIndex(entry)); }

  @Test void startOpensThePlayViewPlayingDrop() throws Exception {
    // Gives the running timer 300 ms to move finc past the first frame.
    Thread.sleep(300);
    test_host.edt(() -> {
      assertEquals("array", app.getTitle());
      assertTrue(app.ps.isShowing());
      assertFalse(app.ds.isShowing());
      assertEquals(List.of("loop samples", "drop", "cat", "balls", "fireworks", "your design"), entries());
      assertEquals(1, app.tbar3.but3.anim_list.getSelectedIndex());
      assertSame(app.samp.anims.elementAt(0), app.ps.p_anim);
      assertTrue(app.ps.timer.isRunning());
      assertTrue(app.ps.finc > 0);
    });
  }

  /**
   * List index 3 plays samp.anims element 2 from frame 0, on that sample's own background and with
   * loop off.
   */
  @Test void playlistPlaysASampleFromItsFirstFrameOnItsBackground() throws Exception {
    test_host.edt(() -> {
      app.tbar3.but3.anim_list.setSelectedIndex(3);
      animation balls = (animation)app.samp.anims.elementAt(2);
      assertSame(balls, app.ps.p_anim);
      assertEquals(balls.bg, app.ps.bgcol);
      assertEquals(0, app.ps.finc);
      assertFalse(app.ps.loop);
      assertTrue(app.ps.timer.isRunning());
    });
  }

  /**
   * Ticks by hand, at most 500 times, and records each sample as it takes over. After the fourth
   * sample, loop mode starts again at the first: 0, 1, 2, 3, 0, 1.
   */
  @Test void loopSamplesPlaysTheFourSamplesInTurn() throws Exception {
    pick(0);
    test_host.edt(() -> {
      assertTrue(app.ps.loop);
      List<Integer> order = new ArrayList<>();
      animation last = app.ps.p_anim;
      order.add(app.samp.anims.indexOf(last));
      for(int tick = 0; order.size() < 6 && tick < 500; tick++) {
        app.ps.playAnimation();
        if(app.ps.p_anim != last) { last = app.ps.p_anim; order.add(app.samp.anims.indexOf(last)); }
      }
      assertEquals(List.of(0, 1, 2, 3, 0, 1), order);
    });
  }

  /**
   * With no design built, picking "your design" plays the last sample again (element 1 for list
   * index 2) and resets finc from 3 to 0.
   */
  @Test void yourDesignBeforeAnyDesignRestartsWhatPlayed() throws Exception {
    pick(2);
    test_host.edt(() -> {
      app.ps.finc = 3;
      app.tbar3.but3.anim_list.setSelectedIndex(app.num_samps);
      assertSame(app.samp.anims.elementAt(1), app.ps.p_anim);
      assertEquals(0, app.ps.finc);
      assertTrue(app.ps.timer.isRunning());
    });
  }

  /**
   * Bulb 5 is lit in frame 1 but not in frame 2, so make_final appends 5:7, the background, to
   * frame 2 after 6:3. Bulb 6 is lit in both frames and gets only its new colour.
   */
  @Test void makeFinalResetsTheBulbsThePreviousFrameLit() throws Exception {
    test_host.edt(() -> {
      app.ps.stopAnimation();
      animation a = new animation(2, 7);
      a.frmsf(0, 2); a.frms[0].blbf(0, 5, 1); a.frms[0].blbf(1, 6, 1);
      a.frmsf(1, 1); a.frms[1].blbf(0, 6, 3);
      app.ps.p_anim = a;
      app.ps.make_final();
      assertEquals(List.of("5:1", "6:1"), bulbs(app.ps.f_anim.frms[0]));
      assertEquals(List.of("6:3", "5:7"), bulbs(app.ps.f_anim.frms[1]));
      assertEquals(0, app.ps.finc);
    });
  }

  /**
   * Lists only the first cnt entries of blb, in their stored order.
   */
  static List<String> bulbs(frames f) {
    List<String> l = new ArrayList<>();
    for(int i = 0; i < f.cnt; i++) l.add(f.blb[i].pos + ":" + f.blb[i].col);
    return l;
  }

  /**
   * At index cnt - 1 a tick still draws the last frame and moves finc to cnt, and only the tick
   * after that wraps finc to 0.
   */
  @Test void lastFrameIsPaintedBeforeTheAnimationWraps() throws Exception {
    test_host.edt(() -> {
      app.ps.stopAnimation();
      app.ps.finc = app.ps.f_anim.cnt - 1;
      app.ps.playAnimation();
      assertEquals(app.ps.f_anim.cnt, app.ps.finc);
      app.ps.playAnimation();
      assertEquals(0, app.ps.finc);
    });
  }

  /**
   * Speed 0 stops the timer and sets frozen. Speed 12 sets a delay of 1100/12 = 91 ms and starts
   * the timer again.
   */
  @Test void speedSliderSetsTheDelayAndZeroFreezes() throws Exception {
    JSlider speed = (JSlider)app.tbar3.but3.speed.getComponent(0);
    test_host.edt(() -> {
      speed.setValue(0);
      assertFalse(app.ps.timer.isRunning());
      assertTrue(app.ps.frozen);
      speed.setValue(12);
      assertEquals(1100/12, app.ps.timer.getDelay());
      assertTrue(app.ps.timer.isRunning());
    });
  }

  /**
   * Up steps from entry 1 to entries 2, 3 and 4. Before any design exists, up from entry 4 wraps
   * to loop samples. Once calc has built d_anim, up from 4 lands on "your design" and plays
   * d_anim.
   */
  @Test void upStepsToTheNextEntryAndTheListShowsIt() throws Exception {
    for(int entry = 2; entry <= 4; entry++) {
      h.key(app.ps, KeyEvent.VK_UP);
      assertEquals(entry, app.tbar3.but3.anim_list.getSelectedIndex());
      assertSame(app.samp.anims.elementAt(entry - 1), app.ps.p_anim);
    }
    h.key(app.ps, KeyEvent.VK_UP);
    assertEquals(0, app.tbar3.but3.anim_list.getSelectedIndex());
    assertTrue(app.ps.loop);
    test_host.edt(app.ds::calc);
    pick(4);
    h.key(app.ps, KeyEvent.VK_UP);
    assertEquals(app.num_samps, app.tbar3.but3.anim_list.getSelectedIndex());
    assertSame(app.ds.d_anim, app.ps.p_anim);
  }

  /**
   * The design button must show the board, hide the play view, stop the timer and enable saving.
   */
  @Test void designButtonOpensTheDesignViewAndStopsPlayback() throws Exception {
    h.click(app.tbar3, "design");
    test_host.edt(() -> {
      assertTrue(app.ds.isShowing());
      assertFalse(app.ps.isShowing());
      assertFalse(app.ps.timer.isRunning());
      assertTrue(app.save_item.isEnabled());
    });
  }

  /**
   * Space from the play view opens the design view and leaves the timer stopped.
   */
  @Test void spaceOpensTheDesignViewWithoutRestartingPlayback() throws Exception {
    h.key(app.ps, KeyEvent.VK_SPACE);
    test_host.edt(() -> {
      assertTrue(app.ds.isShowing());
      assertFalse(app.ps.timer.isRunning());
    });
  }

  @Test void infoShowsTheDialog() throws Exception {
    // The info dialog is found by its "info" title, polling for about five seconds, since the
    // click runs later on the EDT.
    SwingUtilities.invokeLater(app.info_item::doClick);
    JDialog info = null;
    for(int i = 0; i < 50 && info == null; i++) {
      Thread.sleep(100);
      for(Window w : Window.getWindows())
        if(w instanceof JDialog && w.isShowing() && "info".equals(((JDialog)w).getTitle())) info = (JDialog)w;
    }
    assertNotNull(info);
    JOptionPane pane = (JOptionPane)info.getContentPane().getComponent(0);
    assertTrue(pane.getMessage().toString().startsWith("array applet"));
    test_host.edt(info::dispose);
  }

  /**
   * Quit must dispose the frame and stop the timer.
   */
  @Test void quitClosesTheWindowAndStopsPlayback() throws Exception {
    test_host.edt(() -> {
      app.quit_item.doClick();
      assertFalse(app.isDisplayable());
      assertFalse(app.ps.timer.isRunning());
    });
  }
}
