/*
 * Moves the editor to the slider's frame, but only while frame_slide_mv is set and more than one
 * frame exists.
 */
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class slide_listen1 implements ChangeListener 
 {
  theframe app;
  
  public slide_listen1(theframe cp)
   {
    app = cp;
   }
  public void stateChanged(ChangeEvent e)
   {
    JSlider slider = (JSlider)e.getSource();
    if(app.frame_slide_mv && app.ds.totf>1)
    {
     app.frame_slidef(slider.getValue());
    }
   }     
 }
