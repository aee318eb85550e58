/*
 * Stores key-value pairs as a doubly linked list in insertion order; put keeps the first value
 * given for a key, and remove unlinks a node. Every iterator this map hands out is registered as a
 * removal listener in a WeakHashMap, and remove notifies each one before unlinking so it can move
 * its position off the doomed node. AscendingIterator and DescendingIterator share their walking
 * logic in AbstractNodeIterator and differ only in which link counts as forward. equals, hashCode
 * and toString all traverse through iterator().
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
	
	public Node<K, V> head, tail;
	
	public WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();
	/**
	 * Kept by appendNode and remove, so size() needs no walk.
	 */
	public int count = 0;
	
	public static class Node<K, V> implements Map.Entry<K, V> {
		public Node<K, V> next, previous;
		public final K key;
		public final V value;
		
		public Node(K key, V value){
			this.key = key;
			this.value = value;
		}
		
		@Override
		public boolean equals(Object o){
			if(o == this){
				return true;
			} else if(!(o instanceof Node)){
				return false;
			}
			Node n = (Node) o;
			// Only key and value are compared, not the links, so equal nodes may sit in different
			// maps.
			return key.equals(n.key) && value.equals(n.value);
		}
		
		@Override
		public K getKey() {
			return key;
		}
		@Override
		public V getValue() {
			return value;
		}
		@Override
		public int hashCode(){
			// The XOR of both hashes matches equals, which compares the same two fields.
			return key.hashCode() ^ value.hashCode();
		}
		@Override
		public V setValue(V value) {
			// Values are final, so entries cannot be changed in place.
			throw new UnsupportedOperationException("An entry modification is not supported");
		}
		@Override
		public String toString() {
			return key + "=" + value;
		}
	}
	
	public Node<K, V> findNode(K key){
		// Linear walk from head returning the first node with an equal key, or null when no node
		// has one.
		Node<K, V> node = head;
		while(node != null){
			if(node.key.equals(key)){
				return node;
			}
			node = node.next;
		}
		return null;
	}
	
	@Override
	public Iterator<Map.Entry<K, V>> iterator(){
		RemovalListener<K, V> iterator = new AscendingIterator<>(head, tail);
		// Registration lets remove() adjust this iterator; only the key matters, since remove
		// reads keySet().
		iterators.put(iterator, false);
		return (Iterator<Map.Entry<K, V>>) iterator;
	}
	
	public Iterator<Map.Entry<K, V>> descendingIterator(){
		// Starts at the tail and stops after the head.
		RemovalListener<K, V> iterator = new DescendingIterator<>(tail, head);
		iterators.put(iterator, false);
		return (Iterator<Map.Entry<K, V>>) iterator;
	}
	
	public Map.Entry<K, V> getHead(){
		return head;
	}
	
	public Map.Entry<K, V> getTail(){
		return tail;
	}
	
	public Node<K, V> appendNode(K key, V value){
		Node<K, V> node = new Node<>(key, value);
		++count;
		// A null tail means the list is empty, so the new node becomes both ends.
		if(tail == null){
			head = node;
			tail = node;
		} else {
			tail.next = node;
			node.previous = tail;
			tail = node;
		}
		return node;
	}
	
	@Override
	public boolean equals(Object o){
		if(o == this){
			return true;
		} else if(!(o instanceof LinkedMap)){
			return false;
		}
		LinkedMap l = (LinkedMap) o;
		// A size mismatch ends the check before any walk.
		if(size() != l.size()){
			return false;
		}
		Iterator<Map.Entry<K, V>> a = iterator(), b = l.iterator();
		while(a.hasNext() && b.hasNext()){
			Map.Entry ea = a.next(), eb = b.next();
			// Entries are compared pairwise in list order, so the same pairs inserted in a
			// different order make the maps unequal.
			if(ea == null && eb != null || ea != null && !ea.equals(eb)){
				return false;
			}
		}
		return !(a.hasNext() || b.hasNext());
	}
	
	public V put(K key, V value){
		Node<K, V> existing = findNode(key);
		// A key that is already present keeps its node; the new value is dropped and the stored
		// one returned.
		if(existing != null){
			return existing.value;
		}
		appendNode(key, value);
		return null;
	}
	
	public V remove(K key){
		Node<K, V> node = findNode(key);
		// An absent key returns null and leaves count and links untouched.
		if(node == null){
			return null;
		} else {
			--count;
			// Listeners are told before unlinking, because their stepping reads node.next and
			// node.previous, which are cleared below.
			if(!iterators.isEmpty()){
				for(RemovalListener<K, V> it : iterators.keySet()){
					it.onRemoved(node);
				}
			}
		}
		Node<K, V> p = node.previous;
		// Removing the head has no predecessor, so head moves to the successor.
		if(p != null){
			p.next = node.next;
		} else {
			head = node.next;
		}
		
		Node<K, V> n = node.next;
		// Removing the tail likewise moves tail back to the predecessor.
		if(n != null){
			n.previous = node.previous;
		} else {
			tail = node.previous;
		}
		
		node.next = null;
		node.previous = null;
		
		return node.value;
	}
	
	@Override
	public int hashCode(){
		// The sum ignores order, and equal maps hold the same entries, so they get the same hash.
		int hash = 0;
		for(Map.Entry<K, V> e : this){
			hash += e.hashCode();
		}
		return hash;
	}
	
	@Override
	public String toString(){
		StringBuilder b = new StringBuilder();
		b.append("[");
		
		Iterator<Map.Entry<K, V>> iterator = iterator();
		while(iterator.hasNext()){
			Map.Entry<K, V> e = iterator.next();
			b.append(e.toString());
			// The separator is added only between entries, giving for example [a=1, b=2].
			if(iterator.hasNext()){
				b.append(", ");
			}
		}
		b.append("]");
		return b.toString();
	}
	
	public static interface RemovalListener<K, V> {
		public void onRemoved(Node<K, V> node);
	}
	
	public NodeIterator nodeIterator(){
		NodeIterator it = new NodeIterator();
		iterators.put(it, false);
		return it;
	}
	
	public int size(){
		return count;
	}
	
	/**
	 * NodeIterator class iterates from head to tail of the list
	 *
	 */
	public class NodeIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
		/**
		 * current is the node last returned; fresh stays true until the first next(), when it
		 * points at head.
		 */
		public Node<K, V> current;
		public boolean fresh = true;
		
		@Override
		public boolean hasNext() {
			// Before the first next(), there is a next entry only if the list is non-empty.
			if(fresh){
				return head != null;
			} else if(current == null){
				return false;
			}
			return current.next != null;
		}
		@Override
		public Map.Entry<K, V> next() {
			if(fresh){
				fresh = false;
				current = head;
			} else {
				current = current != null ? current.next : null;
			}
			return current;
		}
		@Override
		public void onRemoved(Node<K, V> node) {
			// Stepping back to the predecessor makes next() return the removed node's successor
			// once the splice is done; if the removed node was the head, fresh resets so next()
			// starts at the new head.
			if(node == current){
				current = current.previous;
				fresh = current == null;
			}
		}
	}
	
	public static abstract class AbstractNodeIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
		public Node<K, V> end;
		/**
		 * cursor is the node the next call to next() returns; end is the last node the walk may
		 * return.
		 */
		public Node<K, V> cursor;
		
		public AbstractNodeIterator(Node<K, V> initial, Node<K, V> end){
			this.end = end;
			this.cursor = initial;
		}
		
		public abstract Node<K, V> stepBack(Node<K, V> node);
		
		public abstract Node<K, V> stepForward(Node<K, V> node);
		
		@Override
		public boolean hasNext() {
			return cursor != null;
		}
		@Override
		public Map.Entry<K, V> next() {
			Map.Entry<K, V> current = cursor;
			cursor = computeNext();
			return current;
		}
		
		public final Node<K, V> computeNext(){
			// Reaching end, or having no end, stops the walk; e.g. with cursor and end both on C,
			// next() returns C and sets cursor to null.
			if(cursor == end || end == null){
				return null;
			}
			return stepForward(cursor);
		}
		@Override
		public void onRemoved(Node<K, V> node) {
			// Removing the only node left in range finishes the walk.
			if(end == node && node == cursor){
				cursor = end = null;
			}
			if(end == node){
				// A removed end moves one step toward the start; e.g. for A, B, C with cursor B,
				// removing C makes B the end.
				end = stepBack(end);
			}
			if(cursor == node){
				// A removed cursor advances past itself, using links still intact because
				// notification comes before unlinking.
				cursor = computeNext();
			}
		}
	}
	
	/**
	 * Here stepForward steps toward the tail and stepBack toward the head, the reverse of
	 * DescendingIterator.
	 */
	public static class AscendingIterator<K, V> extends AbstractNodeIterator<K, V> {
		public AscendingIterator(Node<K, V> initial, Node<K, V> end) {
			super(initial, end);
		}
		@Override
		public Node<K, V> stepBack(Node<K, V> node) {
			return node.previous;
		}
		@Override
		public Node<K, V> stepForward(Node<K, V> node) {
			return node.next;
		}
	}
	
	public static class DescendingIterator<K, V> extends AbstractNodeIterator<K, V> {
		public DescendingIterator(Node<K, V> tail, Node<K, V> end) {
			super(tail, end);
		}
		@Override
		public Node<K, V> stepBack(Node<K, V> node) {
			return node.next;
		}
		@Override
		public Node<K, V> stepForward(Node<K, V> node) {
			return node.previous;
		}
	}
}
