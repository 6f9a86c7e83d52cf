import java.awt.Point;
import java.io.Serializable;

/**
 * One bulb of the board: its top-left point p, its size and the colour col it shows (999 for
 * none).
 */
class pbulb implements Serializable
{
 Point p;
 int w,h,col;

 pbulb(Point p,int w,int h)
  {
   this.p = p;
   this.w = w;
   this.h = h;
  }

 public void addc(int c)
  {
   col = c;
  }
}
