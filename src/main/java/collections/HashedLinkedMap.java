/*
 * Pairs LinkedMap's insertion-ordered list with a HashMap from key to node, so findNode and
 * contains are hashed lookups; put and remove update both.
 */
package collections;

import java.util.HashMap;
import java.util.Map;

public class HashedLinkedMap<K, V> extends LinkedMap<K, V> {
	public HashMap<K, Node<K, V>> index;
	
	public HashedLinkedMap(){
		this.index = new HashMap<>();
	}
	
	@Override
	public V put(K key, V value){
		Node<K, V> existing = findNode(key);
		if(existing != null){
			return existing.value;
		}
		Node<K, V> added = appendNode(key, value);
		index.put(key, added);
		return null;
	}
	
	@Override
	public V remove(K key){
		V value = super.remove(key);
		// Runs after super.remove, which finds the node through the overridden findNode and so
		// needs the index entry still present.
		index.remove(key);
		return value;
	}
	
	public Map.Entry<K, V> getEntry(K key){
		if(contains(key)){
			return index.get(key);
		} else {
			return null;
		}
	}
	
	@Override
	public Node<K, V> findNode(K key){
		return index.get(key);
	}
	
	public boolean contains(K key){
		return index.containsKey(key);
	}
}
