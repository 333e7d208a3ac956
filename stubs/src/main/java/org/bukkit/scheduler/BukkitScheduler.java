// Bukkit API stand-in, not Minecraft.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks by ticks; the server's console advances the ticks. */
public class BukkitScheduler {
	private final List<long[]> times = new ArrayList<long[]>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private long now;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { now + delay, period });
		tasks.add(task);
		// Ids count up from 1, and unlike Bukkit, no task can be cancelled here.
		return tasks.size();
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	public void tick() {
		now++;
		for (int i = 0, n = tasks.size(); i < n; i++) {
			long[] time = times.get(i);
			if (time[0] >= 0 && time[0] <= now) {
				time[0] = time[1] < 0 ? -1 : now + Math.max(1, time[1]);
				try {
					tasks.get(i).run();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
