/*
 * Keeps ReservatorioFeatures in step with the list: a Feature element is registered there when
 * added and unregistered when removed.
 */
package lansano.simple_collections;

import java.util.ArrayList;

import lansano.express.Feature;
import lansano.serializacao.ReservatorioFeatures;

public class ArrayListFeatures<E> extends ArrayList<E> {

	private static final long serialVersionUID = 1L;

	public ArrayListFeatures() {
		super();
	}

	public ArrayListFeatures(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public boolean add(E e) {
		if(super.add(e)) {
			if(e instanceof Feature) {
				ReservatorioFeatures.add((Feature) e);
			}
			return true;
		}
		return false;
	}

	@Override
	public E remove(int index) {
		// If the list is empty or the index is out of range, the call throws before
		// ReservatorioFeatures changes.
		if(!isEmpty()) {
			E e = this.get(index);
			if(e instanceof Feature) {
				ReservatorioFeatures.remove((Feature) e);
			}
			e = null;
		}
		return super.remove(index);
	}

	@Override
	public boolean remove(Object o) {
		// The registry is touched only when the list actually held o.
		if(super.remove(o)) {
			if(o instanceof Feature) {
				ReservatorioFeatures.remove((Feature) o);
			}
			o = null;
			return true;
		}
		return false;
	}
}
