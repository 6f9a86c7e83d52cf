/*
 * Acts as the applet stub and applet context for array. start builds the applet on the EDT and
 * hands itself over as stub, so getParameter reads the params map. It then finds the theframe
 * whose aplt is this applet and keeps it as app. showDocument and showStatus record into shown and
 * status. The other context calls return null or do nothing. The remaining helpers run work on the
 * EDT, find buttons by action command, dispatch key and mouse events, and read a frame of one
 * layer back as "bulb:colour".
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * The browser for the tests: starts array from a page's params, as the applet tag would, and
 * keeps the pages it is asked to show.
 */
@SuppressWarnings("removal")
class test_host implements AppletStub, AppletContext {
  /**
   * Serves as both code base and document base, so saved and help pages are looked for under it.
   */
  static final String base = "http://www.applet-host.example/array/applet/";
  Map<String,String> params = new HashMap<>();
  List<String> shown = new ArrayList<>();
  List<String> status = new ArrayList<>();
  array aplt;
  theframe app;

  /**
   * Lets a lambda throw checked exceptions; edt passes them on to the test thread.
   */
  interface job { void run() throws Exception; }

  static test_host start(Map<String,String> params) throws Exception {
    test_host h = new test_host();
    h.params.putAll(params);
    edt(() -> {
      h.aplt = new array();
      h.aplt.setStub(h);
      h.aplt.init();
      // The applet opens its own theframe, and matching on aplt skips frames still left from other
      // hosts.
      for(Frame f : Frame.getFrames())
        if(f instanceof theframe && ((theframe)f).aplt == h.aplt) h.app = (theframe)f;
    });
    return h;
  }

  static test_host start() throws Exception { return start(new HashMap<>()); }

  /** the params of a page's param tags, quoted or not, as the applet tag hands them on */
  static Map<String,String> params(String page) {
    Map<String,String> p = new HashMap<>();
    // Case-insensitive. The name may be quoted or not, but the value must be quoted. A repeated
    // name keeps its last value.
    Matcher m = Pattern.compile("(?i)<param\\s+name=\"?(\\w+)\"?\\s+value=\"([^\"]*)\"").matcher(page);
    while(m.find()) p.put(m.group(1), m.group(2));
    return p;
  }

  static void edt(job j) throws Exception {
    Exception[] thrown = new Exception[1];
    // invokeAndWait blocks until the job has run on the EDT. A caught exception is kept in the
    // array and rethrown here. An Error such as a failed assertion escapes the runnable, and
    // invokeAndWait reports it as an InvocationTargetException.
    SwingUtilities.invokeAndWait(() -> {
      try { j.run(); } catch(Exception e) { thrown[0] = e; }
    });
    if(thrown[0] != null) throw thrown[0];
  }

  static AbstractButton button(Container c, String cmd) {
    // Depth-first through nested containers; the first button with the command wins, and null
    // means none was found.
    for(Component k : c.getComponents()) {
      if(k instanceof AbstractButton && cmd.equals(((AbstractButton)k).getActionCommand()))
        return (AbstractButton)k;
      if(k instanceof Container) {
        AbstractButton b = button((Container)k, cmd);
        if(b != null) return b;
      }
    }
    return null;
  }

  void click(Container c, String cmd) throws Exception {
    AbstractButton b = button(c, cmd);
    edt(b::doClick);
  }

  void key(Component c, int id, int code) throws Exception {
    // dispatchEvent hands the event straight to the component's listeners, whether or not it has
    // focus.
    edt(() -> c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
  }

  void key(Component c, int code) throws Exception { key(c, KeyEvent.KEY_PRESSED, code); }

  /** a press or drag on bulb b of the design board */
  void mouse(int id, int b) throws Exception {
    // Aims 6 pixels into the 13-pixel cell; e.g. bulb 41 (column 3, row 1) gets the point (52 + 6,
    // 26 + 6) = (58, 32).
    edt(() -> app.ds.dispatchEvent(new MouseEvent(app.ds, id, System.currentTimeMillis(), 0,
      app.ds.designb[b].p.x + 6, app.ds.designb[b].p.y + 6, 1, false, MouseEvent.BUTTON1)));
  }

  /** the bulbs of frame f of layer l, as "bulb:colour" */
  List<String> layer(int l, int f) {
    List<String> out = new ArrayList<>();
    frame_obj fo = (frame_obj)app.ds.opnts[l].frm.elementAt(f);
    for(int k = 0; k < fo.pcnt; k++) {
      lpoints lp = (lpoints)fo.pnt.elementAt(k);
      // Reverses dscreen's layout: row*38 + col, so the point (52,26) gives 1*38 + 3 = 41.
      out.add(((lp.p.y-13)/13*38 + (lp.p.x-13)/13) + ":" + lp.col);
    }
    return out;
  }

  void close() throws Exception {
    edt(() -> {
      // The timer is stopped before every window, including dialogs and help frames, is disposed.
      app.ps.stopAnimation();
      for(Window w : Window.getWindows()) w.dispose();
    });
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return getCodeBase(); }
  public URL getCodeBase() {
    try { return new URL(base); } catch(Exception e) { throw new IllegalStateException(e); }
  }
  public String getParameter(String name) { return params.get(name); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) {}

  public java.applet.AudioClip getAudioClip(URL url) { return null; }
  public java.awt.Image getImage(URL url) { return null; }
  public java.applet.Applet getApplet(String name) { return null; }
  public java.util.Enumeration<java.applet.Applet> getApplets() { return null; }
  public void showDocument(URL url) { shown.add(url.toString()); }
  public void showDocument(URL url, String target) { shown.add(url.toString()); }
  public void showStatus(String status) { this.status.add(status); }
  public void setStream(String key, InputStream stream) {}
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return null; }
}
