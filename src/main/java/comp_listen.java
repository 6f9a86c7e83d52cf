/*
 * On each resize, sets app.winH to half the height above 500 px, never below 5, and sizes
 * app.filler to it. It then repaints and revalidates the frame.
 */
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class comp_listen implements ComponentListener {

  theframe app;

  public comp_listen (theframe app) {
    this.app = app;
  } 

  public void componentResized(ComponentEvent e) {
    Dimension dim = e.getComponent().getSize();
    // Example: a height of 700 gives (700 - 500) / 2 = 100, and a height of 400 gives -50, which
    // is raised to 5.
    app.winH = (dim.height - 500) / 2;
    if (app.winH < 5)
      app.winH = 5;
    app.filler.setPreferredSize(new Dimension(10,app.winH));
    app.filler.setMaximumSize(new Dimension(10,app.winH));
    app.repaint();
    app.validate();
  }
  public void componentMoved(ComponentEvent e) {
  }
  public void componentShown(ComponentEvent e) {
  }
  public void componentHidden(ComponentEvent e) {
  }
 } //END comp_listen
