/*
 * Checks save, reload and help against an HTTP server that each test starts on the loopback
 * address. The http.proxy properties send every request for the fixed code base host to that
 * server. A POST to arrayw.cgi stores the posted page in saved, help.html comes from the webapp
 * sources, and any other GET returns the stored page. Design views are started through start so
 * that close can dispose them. design builds a three-frame, two-layer design, and frames reduces
 * an app to calc's lit bulbs for comparison.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Save, reload and help. The web host is a server of the test's own on 127.0.0.1, which
 * the proxy setting puts in the place of the fixed host name.
 */
class saveTest {
  HttpServer host;
  String saved;
  List<test_host> started = new ArrayList<>();

  @BeforeEach void serve() throws Exception {
    // Port 0 lets the system pick a free port, which is then handed to the proxy setting.
    host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    host.createContext("/array/applet/", ex -> {
      // Proxied requests name the full URL, but getPath still yields the path, so name is the part
      // after /array/applet/.
      String name = ex.getRequestURI().getPath().substring("/array/applet/".length());
      byte[] body;
      if(ex.getRequestMethod().equals("POST") && name.equals("arrayw.cgi")) {
        saved = new String(ex.getRequestBody().readAllBytes());
        body = "saved".getBytes();
      } else if(name.equals("help.html")) {
        body = Files.readAllBytes(Path.of("src", "main", "webapp", "help.html"));
      } else body = saved.getBytes();
      ex.getResponseHeaders().set("Content-Type", "text/html");
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    host.start();
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(host.getAddress().getPort()));
  }

  @AfterEach void close() throws Exception {
    for(test_host h : started) h.close();
    host.stop(0);
  }

  /**
   * Keeps every host in started so close disposes each one, then opens the design view.
   */
  test_host start(Map<String,String> params) throws Exception {
    test_host h = test_host.start(params);
    started.add(h);
    h.click(h.app.tbar3, "design");
    return h;
  }

  /** three frames on two layers: layer 1 has bulb 10 throughout, layer 2 bulb 20 in frame 2 */
  test_host design() throws Exception {
    // Paints bulb 10 in colour 4 (button "5") on layer 1. After next, it paints bulb 20 in colour
    // 8 on layer 2 only. Going back to layer 1 before the second next means frame 3 copies only
    // bulb 10.
    test_host h = start(Map.of());
    h.click(h.app.tbar1.pal, "5");
    h.mouse(MouseEvent.MOUSE_PRESSED, 10);
    h.click(h.app.tbar2, "next");
    h.click(h.app.tbar1.but1, "2");
    h.click(h.app.tbar1.pal, "9");
    h.mouse(MouseEvent.MOUSE_PRESSED, 20);
    h.click(h.app.tbar1.but1, "1");
    h.click(h.app.tbar2, "next");
    return h;
  }

  List<List<String>> frames(theframe app) throws Exception {
    List<List<String>> l = new ArrayList<>();
    test_host.edt(() -> {
      // calc must run before d_anim is read, since d_anim holds only what the last calc built.
      app.ds.calc();
      for(frames f : app.ds.d_anim.frms) l.add(playTest.bulbs(f));
    });
    return l;
  }

  /**
   * The posted page carries num, bgcol and one f param per frame with "bulb,colour" pairs in bulb
   * order; e.g. frame 2 is "10,4,20,8". Then your_animation.html under the code base is shown.
   */
  @Test void savePostsThePageAndOpensIt() throws Exception {
    test_host h = design();
    h.click(h.app.tbar1.but1, "save");
    Map<String,String> page = test_host.params(saved);
    assertEquals("3", page.get("num"));
    assertEquals("2", page.get("bgcol"));
    assertEquals("10,4", page.get("f1"));
    assertEquals("10,4,20,8", page.get("f2"));
    assertEquals("10,4", page.get("f3"));
    assertEquals(List.of(test_host.base + "your_animation.html"), h.shown);
  }

  @Test void reloadPlaysTheFileAsYourDesignThenEditsItsFrames() throws Exception {
    // Starting from page params, the design joins the list at "your design" and plays as the last
    // element of samp.anims. An empty f2 gives an empty frame. The design view then holds both
    // frames on layer 1 with background 5.
    test_host h = test_host.start(Map.of("num", "2", "bgcol", "5", "f1", "3,6,7,2", "f2", ""));
    started.add(h);
    theframe app = h.app;
    test_host.edt(() -> {
      assertEquals(6, app.tbar3.but3.anim_list.getItemCount());
      assertEquals("your design", app.tbar3.but3.anim_list.getItemAt(app.num_samps));
      assertEquals(app.num_samps, app.tbar3.but3.anim_list.getSelectedIndex());
      assertSame(app.samp.anims.elementAt(app.num_samps - 1), app.ps.p_anim);
      assertEquals(5, app.ps.bgcol);
      assertEquals(List.of("3:6", "7:2"), playTest.bulbs(app.ps.p_anim.frms[0]));
      assertEquals(0, app.ps.p_anim.frms[1].cnt);
    });
    h.click(app.tbar3, "design");
    assertEquals(2, app.ds.totf);
    assertEquals(5, app.ds.bgcol);
    assertEquals(List.of("3:6", "7:2"), h.layer(0, 0));
    assertEquals(List.of(), h.layer(0, 1));
  }

  @Test void aSavedPageReloadsTheSameFrames() throws Exception {
    // Reloading from the saved page's own params must give the same lit bulbs frame by frame.
    test_host first = design();
    save_by_menu(first);
    test_host again = start(test_host.params(saved));
    assertEquals(3, again.app.ds.totf);
    assertEquals(frames(first.app), frames(again.app));
  }

  void save_by_menu(test_host h) throws Exception { test_host.edt(h.app.save_item::doClick); }

  /**
   * Help opens a frame whose scroll pane holds a JEditorPane on help.html under the code base. The
   * test polls for about five seconds for the text to load.
   */
  @Test void helpShowsHelpFromTheCodeBase() throws Exception {
    test_host h = start(Map.of());
    h.click(h.app.tbar1.but1, "help");
    JEditorPane page = null;
    for(Window w : Window.getWindows())
      if(w instanceof JFrame && w.isShowing() && ((JFrame)w).getContentPane() instanceof JScrollPane)
        page = (JEditorPane)((JScrollPane)((JFrame)w).getContentPane()).getViewport().getView();
    assertNotNull(page);
    assertEquals(test_host.base + "help.html", page.getPage().toString());
    for(int i = 0; i < 50 && !page.getText().contains("playlist"); i++) Thread.sleep(100);
    assertTrue(page.getText().contains("playlist"));
  }

  /**
   * With the server stopped, saving shows no page and reports one status line. The design view
   * stays usable: next still adds frame 4.
   */
  @Test void saveWithTheHostDownSaysSoAndBreaksNothing() throws Exception {
    test_host h = design();
    host.stop(0);
    save_by_menu(h);
    assertEquals(List.of(), h.shown);
    assertEquals(1, h.status.size());
    assertTrue(h.status.get(0).startsWith("could not save your animation"));
    assertTrue(h.app.ds.isShowing());
    h.click(h.app.tbar2, "next");
    assertEquals("4 of 4", h.app.tbar2.but2.cur_label.getText());
  }
}
