// Stand-in server module (stubs/). Fleet codes: a few fleets, one of them inactive.
const { db, rest } = require('./core');

Object.assign(db.fleets, {
  avisbudget: { active: true }, avisindia: { active: true }, avissingapore: { active: true },
  avissa: { active: true }, avisjordan: { active: false },
});

rest['POST /api/checkFleetCode'] = ({ fleetId }) => {
  const fleet = db.fleets[String(fleetId).trim()];
  return fleet ? { returnCode: '200', active: fleet.active } : { returnCode: '404', active: false };
};
