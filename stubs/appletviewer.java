/*
 * Stand-in for the browser that ran the applet (no applet viewer can be had here). Not part of
 * the product. Run as a single-file program:
 *   java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8001 -cp target/classes \
 *     stubs/appletviewer.java http://www.applet-host.example/array/applet/index.html
 * It reads the page, takes its <param name=... value=...> tags, creates the applet `array`, hands
 * it an AppletStub and an AppletContext, and calls init() and start(). showDocument opens the
 * page it is given the same way, in a new applet, as a browser's new window would.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("removal")
public class appletviewer implements AppletStub, AppletContext {
  static final Pattern PARAM = Pattern.compile(
      "<param\\s+name\\s*=\\s*\"?([^\"\\s>]+)\"?\\s+value\\s*=\\s*(?:\"([^\"]*)\"|([^\\s>]+))",
      Pattern.CASE_INSENSITIVE);

  URL page;
  Map<String, String> params = new HashMap<>();
  Applet applet;

  appletviewer(URL page) throws Exception {
    this.page = page;
    String html;
    try (InputStream in = page.openStream()) {
      html = new String(in.readAllBytes(), "ISO-8859-1");
    }
    Matcher m = PARAM.matcher(html);
    while (m.find())
      params.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
  }

  void start() throws Exception {
    applet = (Applet) Class.forName("array").getDeclaredConstructor().newInstance();
    applet.setStub(this);
    applet.init();
    applet.start();
  }

  public static void main(String[] args) throws Exception {
    new appletviewer(new URL(args[0])).start();
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return getCodeBase(); }
  public URL getCodeBase() {
    try {
      return new URL(page, ".");
    } catch (Exception e) {
      return page;
    }
  }
  public String getParameter(String name) { return params.get(name.toLowerCase()); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) {}

  // AppletContext
  public void showDocument(URL url) { showDocument(url, "_self"); }
  public void showDocument(URL url, String target) {
    System.out.println("opening " + url + " (" + target + ")");
    try {
      new appletviewer(url).start();
    } catch (Exception e) {
      System.out.println("could not open " + url + ": " + e);
    }
  }
  public void showStatus(String status) { System.out.println("status: " + status); }
  public AudioClip getAudioClip(URL url) { return null; }
  public Image getImage(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
  public void setStream(String key, InputStream stream) {}
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
