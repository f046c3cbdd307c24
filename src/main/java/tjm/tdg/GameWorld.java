/*
 * Holds the tile grid and the live entity list for one game and advances them each tick. update
 * creates the base at the grid centre on its first call, then removes dead entities, may spawn a
 * mob just off a random edge, and updates the rest. Adding or removing a tower marks its tile
 * blocked or clear in both the Tile and the AStar grid, then re-routes every mob toward
 * baseAllPoints. While touchAction is 1, moves drag a tower preview across the grid and release
 * tries to place the tower there.
 */
package tjm.tdg;

import android.view.MotionEvent;

import com.threed.jpct.Interact2D;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;

import java.util.ArrayList;
import java.util.List;

import tjm.tdg.algorithms.AStar;
import tjm.tdg.entities.Entity;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.Team;
import tjm.tdg.entities.mobs.Berserker;
import tjm.tdg.entities.mobs.Kamikaze;
import tjm.tdg.entities.mobs.Mob;
import tjm.tdg.entities.mobs.Tactical;
import tjm.tdg.entities.towers.Tower;
import tjm.tdg.entities.towers.TowerBase;
import tjm.tdg.entities.towers.TowerBasic;
import tjm.tdg.entities.towers.TowerLongRange;
import tjm.tdg.entities.towers.TowerSplash;
import tjm.tdg.tiles.Tile;
import tjm.tdg.utils.Vector2f;
import tjm.tdg.utils.Vector2i;

public class GameWorld {
	// AStar Algorithm
	private AStar astar = null;
	private boolean hasAddedBase = false;
	private Vector2f basePoint;
	private TowerBase baseTower;
	/**
	 * Goal list for every AStar search; it stays empty until the first update adds basePoint.
	 */
	private final List<Vector2f> baseAllPoints = new ArrayList<Vector2f>(4);
	
	// Game Related.
	private int ticksSpawn = 10000;
	private int ticksTotal = 0;
	/**
	 * 1 means a tower preview is being dragged; every ACTION_UP resets it to 0.
	 */
	public int touchAction = 0;
	public boolean placingTower = false;
	public EntityType placingTowerType;
	public Object3D placingTowerModel;
	public final Vector2i placingTowerPos = new Vector2i();
	private final SimpleVector pickingVector = new SimpleVector();
	
	// Game World.
	private int width = 0;
	private int height = 0;
	private Tile[][] tiles = null;
	public final Renderer renderer;
	public int coins = 10;
	public int deadAlly = 0;
	public int deadEnemy = 0;
	
	// Game entities.
	private int entitiesTowers = 0;	 // Number of entities towers.
	private int entitiesEnemy = 0;	 // Number of entities enemy.
	public List<Entity> entities = new ArrayList<Entity>(50);
	
	/**
	 * Constructor for the game world.
	 */
	public GameWorld(Renderer renderer, int width, int height) {
		this.renderer = renderer;
		this.width = width;
		this.height = height;
		
		// Setup Tiles.
		tiles = new Tile[height][width];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				tiles[y][x] = new Tile(new Vector2i(x, y));
			}
		}
		
		// Set up AStar.
		astar = new AStar(width, height, true, false);
	}
	
	/**
	 * Recomputes each mob's waypoints from its current position, because a tower that was just
	 * added or removed may lie across or open up its old path.
	 */
	private void updateEntityPaths() {
		for (int i = 0; i < entities.size(); i++) {
			Entity entity = entities.get(i);
			if (entity.type.isMob()) {
				entity.waypoints = this.astar.search(entity.position, baseAllPoints);
			}
			
		}
	}
	
	/**
	 * Returns false with coins unchanged when the cell is off the grid, the tower count is over
	 * the limit, the tile is blocked or the type is not a tower.
	 */
	public boolean addTower(Vector2i pos, EntityType type) {
		// Check tower Pos.
		if (pos.x < 0 || pos.y < 0 || pos.x >= tiles[0].length
				|| pos.y >= tiles.length)
			return false;
		
		// Check Entities
		if (entitiesTowers > Settings.MAX_ENTITIES_TOWER)
			return false;
		
		// Check Tile.
		Tile tile = this.tiles[pos.y][pos.x];
		if (tile.isBlocked)
			return false;
		
		Tower tower;
		switch (type) {
		case TOWER_BASIC:
			tower = new TowerBasic(this, new Vector2f(pos.x, pos.y)); this.coins -= Settings.TOWER_COST_BASIC;
			break;
		case TOWER_LONG_RANGE:
			tower = new TowerLongRange(this, new Vector2f(pos.x, pos.y)); this.coins -= Settings.TOWER_COST_LONG_RANGE;
			break;
		case TOWER_SPLASH:
			tower = new TowerSplash(this, new Vector2f(pos.x, pos.y)); this.coins -= Settings.TOWER_COST_SPLASH;
			break;
		default:
			return false;
		}
		
		// The wall is set before paths are rebuilt so the new paths already avoid this tile.
		tile.isBlocked = true;
		this.astar.setWall(tile.position.x, tile.position.y);
		updateEntityPaths();
		
		addEntity(tower);
		entitiesTowers++;
		return true;
	}
	
	public boolean addMob(Vector2f pos, EntityType type) {
		Mob mob;
		switch (type) {
		case KAMIKAZE:
			mob = new Kamikaze(this, pos);
			break;
		case TACTICAL:
			mob = new Tactical(this, pos);
			break;
		case BERSERKER:
			mob = new Berserker(this, pos);
			break;
		default:
			return false;
		}
		// pos may be one cell outside the grid, such as x = -1, when called from the spawner.
		mob.waypoints = this.astar.search(pos, baseAllPoints);
		addEntity(mob);
		entitiesEnemy++;
		return true;
	}
	
	public void addEntity(Entity e) {
		e.model.translate(e.position.x, e.modelOffsetY, e.position.y);
		entities.add(e);
		this.renderer.world.addObject(e.model);
	}
	
	public void removeEntity(Entity e) {
		entities.remove(e);
		this.renderer.world.removeObject(e.model);
	}
	
	public void update(int ticks) {
		if (!hasAddedBase) {
			hasAddedBase = true;
			
			// Add tower base at the map's centre, e.g. (12.5, 9.5) on the 25x19 map.
			this.basePoint = new Vector2f(width / 2 + 0.5f, height / 2 + 0.5f);
			this.baseTower = new TowerBase(this, basePoint);
			
			// Add tower base to AStar
			this.baseAllPoints.add(basePoint);
			
			this.addEntity(baseTower);
		}
		
		// Remove dead entities.
		for (int i = 0; i < this.entities.size(); i++) {
			Entity e = this.entities.get(i);
			if (e.isDead()) {
				if (e.type.isTower()) {
					Tile tile = tiles[(int)e.position.y][(int)e.position.x];
					if (tile != null) {
						tile.isBlocked = false;
						this.astar.setClear(tile.position.x, tile.position.y);
						updateEntityPaths();
					}
					entitiesTowers--;
				} else if (e.type.isMob()) {
					// Dead mobs pay their coin reward.
					this.coins += ((Mob)e).coins;
					entitiesEnemy--;
				}
				
				if (!e.type.isProjectile()) {
					if (e.team == Team.ALLY)
						deadAlly++;
					else if (e.team == Team.ENEMY)
						deadEnemy++;
				}
				
				
				this.removeEntity(e);
				// The next entity has moved into this index.
				i--;
			}
		}
		
		// Spawn Mobs.
		this.ticksSpawn += ticks;
		this.ticksTotal += ticks;
		// The spawn gap shrinks as play goes on, using integer division: at ticksTotal 0 it needs
		// ticksSpawn > 160, after 10000 ticks > 60, and past 16000 ticks only the enemy cap and
		// the 40% roll limit spawns. ticksSpawn starts at 10000, so the first roll can pass at
		// once.
		if ((ticksSpawn > 160 - ticksTotal / 100) && entitiesEnemy < Settings.MAX_ENTITIES_ENEMY && Math.random() < 0.4) {
			ticksSpawn = 0;
			
			int x = (int) (Math.random() * Settings.LEVEL_WIDTH);
			int y = (int) (Math.random() * Settings.LEVEL_HEIGHT);
			
			// Moves the mob to just outside the nearer side: for example x = 3 on a width of 25 is
			// below 12.5, so x becomes -1. Otherwise y goes to -1 or LEVEL_HEIGHT.
			if (Math.random() < 0.5f) {
				if (x < Settings.LEVEL_WIDTH / 2f)
					x = -1;
				else
					x = Settings.LEVEL_WIDTH;
			} else {
				if (y < Settings.LEVEL_HEIGHT / 2f)
					y = -1;
				else
					y = Settings.LEVEL_HEIGHT;
			}
			
			// r is 0 to 99: 0 to 45 gives berserker (46%), 46 to 80 tactical (35%), and 81 to 99
			// kamikaze (19%).
			int r = (int) (Math.random() * 100);
			EntityType type;
			if (r <= 45)
				type = EntityType.BERSERKER;
			else if (r <= 80)
				type = EntityType.TACTICAL;
			else
				type = EntityType.KAMIKAZE;
			
			addMob(new Vector2f(x, y), type);
		}
		
		// Update entities.
		for (int i = 0; i < this.entities.size(); i++) {
			Entity e = this.entities.get(i);
			
			// Update Entity.
			e.update(ticks);
		}
	}
	
	public void onTouchEvent(MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_MOVE) {
			switch (this.touchAction) {
			case 1: // Moving Tower
				// Screen x is mirrored against the renderer width before reprojecting at depth
				// -20, and the camera offsets then turn the world point into a grid cell.
				Interact2D.reproject2D3D(this.renderer.world.getCamera(), this.renderer.fb, (int)(this.renderer.width - me.getX()), (int)me.getY(), -20, pickingVector);
				placingTowerPos.set((int)(pickingVector.x + Settings.CAM_OFFSET_X), (int)(pickingVector.y + Settings.CAM_OFFSET_Z + Settings.PLACEMENT_OFFSET));
				// Resets the translation first, since translate adds to the current position.
				placingTowerModel.setTranslationMatrix(new Matrix());
				placingTowerModel.translate(placingTowerPos.x, -1.0f, placingTowerPos.y);
				break;
			case 0:
			default:
				break;
			}
		} else if (me.getAction() == MotionEvent.ACTION_UP) {
			switch (this.touchAction) {
			case 1: // Placing Tower
				// The preview is removed before addTower, so it goes away even when placement
				// fails.
				this.renderer.world.removeObject(this.placingTowerModel);
				addTower(placingTowerPos, placingTowerType);
				this.placingTower = false;
				this.placingTowerModel = null;
				break;
			case 0:
			default:
				break;
			}
			this.touchAction = 0;
		}
	}
	
	/**
	 * False before the first update, when no base exists yet.
	 */
	public boolean isGameOver() {
		if (this.baseTower == null)
			return false;
		return this.baseTower.isDead();
	}
	
	public String status() {
		if (this.baseTower == null)
			return "GAME OVER";
		return "HP: " + this.baseTower.health + "/" + this.baseTower.maxHealth;
	}
}
