/*
 * Keeps a pool of items that can be filled up to a cap and drained one at a time. The constructor
 * either draws randomCount random elements out of the given list or adopts the list whole. take
 * later removes a random element only when randomCount is -1, and otherwise removes the head.
 */
package app.ads2;

import java.util.ArrayList;
import java.util.Random;

public final class ItemPool
{
    public ArrayList items = new ArrayList();
	public final String label;
	public final int fillLimit; // 放入資料的上限值
	public int fillCount; // 放入資料的計數
	public final int randomCount;

	public ItemPool(int randomCount, ArrayList data, String label, int filling) {
		this.randomCount = randomCount;
		this.label = label;
		if (randomCount > 0) {
			Random random = new Random();
			ArrayList tmpResult = new ArrayList();
			for (int i = 0; i < randomCount; i++) {
				try {
					// Each draw removes an element from the caller's list. Once that list runs
					// dry, nextInt(0) throws and the draw is skipped, so the pool may hold fewer
					// than randomCount items.
					tmpResult.add(data.remove(random.nextInt(data.size())));
				} catch (Exception ignored) {
				}
			}

			this.items = tmpResult;
		} else {
			this.items = data;
		}

		this.fillLimit = filling;
	}

	public final void fill(ItemPool obj) {
		// A negative limit means no cap, but the counter still counts each add.
		if (this.fillLimit < 0) {
			this.items.add(obj);
			System.out.println("fill success, fillingCounter = " +
					++this.fillCount + ", filling = " + this.fillLimit);
			return;
		}
		if (this.fillCount >= this.fillLimit){
			System.out.println("filling limit, fillingCounter ("
					+ this.fillCount + ") >= filling(" + this.fillLimit + ")");
			return;
		}

		this.items.add(obj);
		System.out.println("fill success, fillingCounter = " + ++this.fillCount + ", filling = " + this.fillLimit);
	}

	public final Object take() {
		if (this.items.isEmpty()) {
			return null;
		} else {
			Random randomGenerator = new Random();
			if (this.randomCount == -1)
				return this.items.remove(randomGenerator.nextInt(this.items.size()));
			else if (this.randomCount >= 0)
				return this.items.remove(0);

			return this.items.remove(0);
		}
	}

	@Override
	public final String toString() {
		return "\n" + this.label + " : " + this.items + " \n";
	}
}
