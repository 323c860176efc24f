package lansano.operacoes_booleanas;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Ponto dentro da malha do desenho localizado na tela
 */
public class MPonto extends Point 
{	
	private static final long serialVersionUID = 1L;
	/**
	 * indica se as coordenadas do ponto devem ser mostradas ao lado
	 */
	protected static boolean showCoords=false;
	
	/**
	 * indica se os pontos são desenhados como círculos 
	 */ 
	protected static boolean showPoints=true;
	
	/**
	 * raio dos pontos na tela
	 */
	protected final static int radius=3;
	
	/**
	 * é preciso definir alturaJanela, deslocamento na vertical como sendo altura da janela onde as coords se encontram !!
	 * está diretamente associado com a função toString
	 */
	public static int alturaJanela;

	/**
	 * liga ou desliga a exibição dos pontos
	 */
	public static void toggleShowPoints(){ showPoints=!showPoints; }
	
	/**
	 * liga ou desliga a exibição das coordenadas
	 */
	public static void toggleShowCoords(){ showCoords=!showCoords; }
	
	
	public MPonto(){ super(); }
	public MPonto(Point p){ super(p); }
	public MPonto(int x,int y){ super(x,y); }

	/**
	 * Retorna true se o ponto (x,y) passado como parâmetro está a uma distância de até 3 
	 * pixeis em torno do ponto.
	 * (veja atributo radius)
	 */	
	public boolean isCloseTo(Point p){
		// The bounds are strict, so the match area is a square, not a circle. With radius 3,
		// offsets from -2 to 2 on each axis count as close.
		if(p.x>(x-radius) && p.x<(x+radius) && p.y>(y-radius) && p.y<(y+radius)) return true;
        else return false;
    }
	
	/**
	 * desenha uma linha ligando dois pontos 
	 * @param g contexto gráfico
	 * @param p ponto onde a linha termina
	 */
	public void lineTo( Graphics g, Point p ){ g.drawLine( this.x, this.y, p.x, p.y ); }
	
	/**
	 * desenha as coordenadas do ponto e/ou o ponto se os atributos 
	 * showPoints e/ou showCoords estiverem ativos
	 * @param g contexto gráfico
	 */
	public void paint( Graphics g ){
		// The circle is centred on the point: its corner is moved back by radius and its diameter
		// is radius*2 = 6 pixels.
		if( showPoints ) g.fillOval( this.x-radius, this.y-radius, radius*2, radius*2 );
	    // showPoints and showCoords are static, so a toggle affects every point at once.
	    if( showCoords ) g.drawString( this.toString(), this.x, this.y );
	 }
	
	public String toString(){
		// Flips screen y, which grows downward, into an upward axis. For example, with
		// alturaJanela=400 and y=100 the shown y is 300.
		int yy = alturaJanela - this.y;
		return new StringBuilder( "(" ).append(this.x).append( ", ").append( yy).append( ")" ).toString();
	}

}
