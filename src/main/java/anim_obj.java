import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

/**
* This class handles extra functions involved with animation
*/


class anim_obj implements Serializable{
  int xinc,yinc,cinc,old,fnum,fcnt,max_x,min_x,max_y,min_y,wt,ht;
  Rectangle rec;
  double angle=240;
  boolean spn = false;
  boolean vcos = false;
  int prev_fnum=999999;//prev frame number
  int xpcnt,pcnt1,pcnt2,prev_pcnt,tx_inc,ty_inc;
  theframe app;
  dscreen ds;
  Vector frm;
  frame_obj conv_frm,temp_pnts,fobj,fobj_old,fobj_new;
  Point newp;
  lpoints lp;
  lpoints lp1;
  lpoints lp2;


/**
* Creates the animation object with its first frame
*/
  anim_obj(theframe app, dscreen ds, Rectangle rec){
    this.app = app;
    this.ds = ds;
    this.rec = rec;

    cinc = 0;
    old = 0;

    frm = new Vector();
    conv_frm = new frame_obj(app);
    conv_frm.takn = false;
    // The vector is empty here, so insertElementAt only accepts index 0, and ds.fnum must be 0
    // when this object is built.
    frm.insertElementAt(conv_frm,ds.fnum);
    fobj = (frame_obj)frm.elementAt(ds.fnum);

  }

/**
* The mouse click or mouse drag method calls this method adding a bulb to current frame
*/
  public void addb(Point p, int col){
    fobj = (frame_obj)frm.elementAt(ds.fnum);
    fobj.pntf(p,col);
  }

/**
* Used to increase the number of frames
*/
  public void inc_frame(int num){
    // insertElementAt throws when ds.fnum exceeds frm.size(), so frames must be added one at a
    // time.
    if(frm.size()<=ds.fnum){
      conv_frm = new frame_obj(app);

      // takn true stops nextf and prevf from copying the neighbouring frame into this one.
      if(ds.anim_obj_num== num-1){
        if(app.copy_frames==true){
          conv_frm.takn = true;
        }else{
          conv_frm.takn = false;
        }
      }
      frm.insertElementAt(conv_frm,ds.fnum);
      fcnt++;
    }

  }
/**
* Sets the next frame
*/
  public void nextf(){
    //sets the current frame
    fobj_new = (frame_obj)frm.elementAt(ds.fnum);
    //sets the previous frame
    fobj_old = (frame_obj)frm.elementAt(ds.old_fnum);
    //If the current frame is not taken yet then copy the previous frame
    if(!fobj_new.takn){
      for (int k=0;k<fobj_old.pcnt;k++) {
        lp2 = (lpoints)fobj_old.pnt.elementAt(k);

        fobj_new.pntf(lp2.p, lp2.col);
      }
      if(!fobj_old.takn){
        fobj_old.takn = true;
      }
      // Once taken, a frame is never refilled by later visits.
      fobj_new.takn = true;
    }
    ds.update();
  }
/**
* Sets the previous frame
*/
  public void prevf(){
    //current frame
    fobj_new = (frame_obj)frm.elementAt(ds.fnum);
    //previous frame
    fobj_old = (frame_obj)frm.elementAt(ds.old_fnum);

    //If the current frame is not taken yet then copy the previous frame
    if(!fobj_new.takn){
      for (int k=0;k<fobj_old.pcnt;k++) {
        lp = (lpoints)fobj_old.pnt.elementAt(k);

        fobj_new.pntf(lp.p, lp.col);
      }
      if(!fobj_old.takn){
        fobj_old.takn = true;
      }
      fobj_new.takn = true;
    }
    ds.update();
  }
/**
* Moves the bulbs of the current frame
* @param cur_x The amount added to the x co-ordinate of each bulb
* @param cur_y The amount added to the y co-ordinate of each bulb
*/
  public void moveb(int cur_x, int cur_y){
    int nx,ny;
    fobj = (frame_obj)frm.elementAt(ds.fnum);
    pcnt1 = fobj.pcnt;

    temp_pnts = new frame_obj(app);

    // Shifted points are gathered in a separate frame so the loop never reads points already
    // written back. For example, (10,4) moved by (2,-1) becomes (12,3).
    for(int k=0;k<pcnt1;k++){//collects the shifted points
      lp1 = (lpoints)fobj.pnt.elementAt(k);
      nx = lp1.p.x + cur_x;
      ny = lp1.p.y + cur_y;
      Point p = new Point(nx,ny);
      temp_pnts.tran2f(p, lp1.col);
    }
    fobj.removef();
    for(int k=0;k<temp_pnts.pcnt;k++) {
      lp2 = (lpoints)temp_pnts.pnt.elementAt(k);

      Point p = new Point(lp2.p.x,lp2.p.y);
      fobj.tran2f(p,lp2.col);
    }
    ds.update();
  }

/**
* Spins the bulbs on the current frame
*/
  public void rotb(){
    int cs,sn,x,y,nx,ny,cx,cy;
    fobj = (frame_obj)frm.elementAt(ds.fnum);
    pcnt1 = fobj.pcnt;
    temp_pnts = new frame_obj(app);
    // Marked taken so nextf and prevf never copy over the spun frame.
    temp_pnts.takn = true;
    min_x = app.num_bulbs;//Intializes to the maximum number possible
    min_y = app.num_bulbs;// so that the min is atleast less than them
    max_x = 0;//and the max to the least, so no earlier spin's box is kept
    max_y = 0;

    // one degree in radians
    cs = (int)(Math.cos(0.017453292519943295));
    sn = (int)(Math.sin(0.017453292519943295));

    // Both casts truncate to 0, so sn becomes 1 and cs stays 0 unless vcos is set. With cs 0 this
    // is a quarter turn: centre (5,5), point (7,5) goes to (5,7). With cs 1 it turns an eighth and
    // scales offsets by about 1.41.
    sn++;

    if (vcos)
      cs++;

    for (int k=0;k<pcnt1;k++) {//bounding box of the bulbs
      lp1 = (lpoints)fobj.pnt.elementAt(k);
      max_x = Math.max(lp1.p.x,max_x);
      max_y = Math.max(lp1.p.y,max_y);
      min_x = Math.min(lp1.p.x,min_x);
      min_y = Math.min(lp1.p.y,min_y);
    }// end for loop

    wt = max_x - min_x;//width of bulbs on that frame
    ht = max_y - min_y;//ht of the bulbs on that frame
    cx = min_x + wt/2;//x co-ordinate of center of array
    cy = min_y + ht/2;//y co-ordinate of center of array

    for (int k=0;k<pcnt1;k++) {
      lp2 = (lpoints)fobj.pnt.elementAt(k);
      x = lp2.p.x;
      y = lp2.p.y;

      nx = (x-cx)*cs-(y-cy)*sn+cx;
      ny = (x-cx)*sn+(y-cy)*cs+cy;

      Point p = new Point(nx,ny);
      //if the point after spinning is on screen, snap it to the bulb it falls on
      if(app.ds.srec.contains(p)){
        // The first matching bulb wins, and points off screen keep their raw position.
        for(int b=0;b<app.num_bulbs;b++){
          if(app.ds.rec[b].contains(p) ||p.equals(app.ds.designb[b].p)){
            p = new Point(app.ds.rec[b].x,app.ds.rec[b].y);
            break;
          }
        }
      }
      temp_pnts.tran2f(p,lp2.col);

      max_x = Math.min(max_x,nx);
      max_y = Math.min(max_y,ny);

    }
    // This replaces the frame object, so the fobj field still refers to the discarded one.
    frm.setElementAt(temp_pnts,ds.fnum);
    ds.update();
  }


}
