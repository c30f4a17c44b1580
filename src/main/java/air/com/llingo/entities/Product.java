/*
 * Pairs a display name with a three-letter code and builds a fixed catalogue of 21 such pairs.
 * getListOfProducts creates a fresh list on every call, so a caller can change it without
 * affecting later calls. The entries keep the insertion order written in the method, with Arabic
 * and English first.
 */
package air.com.llingo.entities;

import java.util.ArrayList;

public class Product {
	String name;
	String iso;

	/**
	 * Neither value is checked, so null or empty names and codes are kept as given.
	 */
	public Product(String name, String iso) {
		super();
		this.name = name;
		this.iso = iso;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIso() {
		return iso;
	}

	public void setIso(String iso) {
		this.iso = iso;
	}

	/**
	 * The single product variable is reused, but each add stores a distinct new object, so the 21
	 * entries do not share state.
	 */
	public static ArrayList<Product> getListOfProducts() {
		ArrayList<Product> result = new ArrayList<Product>();
		Product product;
		product = new Product("Arabic", "ara");
		result.add(product);
		product = new Product("English", "eng");
		result.add(product);

		product = new Product("Chinese(Mandarin)", "cma");
		result.add(product);
		product = new Product("Hindi", "hin");
		result.add(product);
		product = new Product("French", "fra");
		result.add(product);
		product = new Product("German", "ger");
		result.add(product);
		product = new Product("Indonesian", "ids");
		result.add(product);
		product = new Product("Italian", "ita");
		result.add(product);
		product = new Product("Japanese", "jpn");
		result.add(product);
		product = new Product("Korean", "kor");
		result.add(product);
		product = new Product("Malay", "mly");
		result.add(product);
		product = new Product("Burmese", "mya");
		result.add(product);
		product = new Product("Polish", "pol");
		result.add(product);
		product = new Product("Portuguese", "por");
		result.add(product);
		product = new Product("Russian", "rus");
		result.add(product);
		product = new Product("Serbian", "srp");
		result.add(product);
		product = new Product("Spanish", "spa");
		result.add(product);
		product = new Product("Thai", "tha");
		result.add(product);
		product = new Product("Tagalog", "tga");
		result.add(product);
		product = new Product("Ukrainian", "ukr");
		result.add(product);
		product = new Product("Vietnamese", "vie");
		result.add(product);

		return result;
	}
}
