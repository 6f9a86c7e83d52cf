/*
 * Pairs a point with a colour; transpnt moves the stored Point object itself, not a copy.
 */
import java.awt.Point;
import java.io.Serializable;

class lpoints implements Serializable{
	Point p;
	int col;
	
	public void addpnt(Point r,int c){
	    p = r;
	    col = c;
	}

	public void addpnt(Point r){
	    p = r;
	}
	
	public void transpnt(int u,int v){
	    p.x=p.x+u;
	    p.y=p.y+v;
	}
	
}
